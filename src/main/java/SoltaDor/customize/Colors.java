package SoltaDor.customize;

/**
 * Every getter returns a fixed "#AARRGGBB" hex string; the leading FF is full alpha, so all these
 * colors are opaque.
 */
public class Colors {

    public static String getSubtitleTextColor() {
        return "#FFC4C8EB"; // Azul acinzentado claro
    }

    public static String getStrokeColor() {
        // lilás claro
        return "#FF8C80E8";
    }

    public static String getTitleBgLeftColor() {
        return "#FF213765";
    }

    public static String getTitleBgRightColor() {
        return "#FF1B2340";
    }

    public static String getSeparatorColor() {
        return "#FF40547A";
    }

    public static String getTitleTextColor() {
        return "#FFD5C4FF"; // Lilás claro
    }

    public static String getMessageTextColor() {
        return "#FFF5F7FF"; // Branco azulado
    }

    public static String getButtonBgTopColor() {
        return "#FF5686EB"; // Azul claro suave
    }

    public static String getButtonBgBottomColor() {
        return "#FF345CC3"; // Azul mais escuro
    }

    public static String getButtonTextColor() {
        // This is the same white as getSwitchCheckedThumbColor, kept as a separate literal, so
        // changing one leaves the other as it is.
        return "#FFFFFFFF"; // Branco
    }

    /**
     * Dialog top, title box and switch background share #FF1C2540 as separate literals; editing
     * one does not change the others.
     */
    public static String getDialogBgTopColor() {
        return "#FF1C2540"; // Azul escuro-acinzentado
    }

    public static String getDialogBgBottomColor() {
        return "#FF0C1020"; // Azul quase preto
    }

    public static String getTitleBoxBgColor() {
        return "#FF1C2540"; // Igual ao topo do fundo, pode ajustar para destacar mais
    }

    public static String getMessageBgTopColor() {
        return "#FF283858"; // Azul acinzentado
    }

    public static String getMessageBgBottomColor() {
        return "#FF151C30"; // Azul escuro
    }

    public static String getIconStrokeColor() {
        return "#FFA88AFF"; // Lilás claro
    }

    public static String getSwitchBgColor() {
        return "#FF1C2540"; // Azul escuro-acinzentado, mesma base do fundo
    }

    public static String getSwitchTextColor() {
        return "#FFF5F7FF"; // Branco azulado
    }

    public static String getSwitchCheckedTrackColor() {
        return "#FF7164D9"; // Lilás médio
    }

    public static String getSwitchTrackColor() {
        return "#FF405073"; // Azul acinzentado escuro
    }

    public static String getSwitchThumbColor() {
        return "#FFCBD5EC"; // Cinza azulado claro
    }

    public static String getSwitchCheckedThumbColor() {
        return "#FFFFFFFF"; // Branco
    }

}
