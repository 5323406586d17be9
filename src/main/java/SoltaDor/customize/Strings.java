package SoltaDor.customize;

public class Strings {

    // Título
    public static String getTitle() {
        return "EXAMPLEDEV";
    }

    // Subtítulo
    public static String getSubtitle() {
        return "by @EXAMPLEDEV";
    }

    // Mensagem principal
    public static String getMessage() {
        // The trailing emoji lies outside the Basic Multilingual Plane, so it takes two chars (a
        // surrogate pair) in this Java string.
        return "Entre em nosso canal no Telegram e acompanhe todas as novidades e atualizações💜";
    }

    // Botão positivo
    public static String getPositiveButton() {
        return "ENTRAR";
    }

    // Botão negativo
    public static String getNegativeButton() {
        return "OK";
    }

    public static String getPositiveButtonLink() {
        // Link aberto pelo botão positivo
        return "https://t.me/ExampleChannel";
    }

    // Texto do Switch
    public static String getSwitch() {
        return "Não mostrar novamente";
    }

    // Nome do ícone
    public static String getIconName() {
        return "avatar.png"; // Nome do arquivo do ícone
    }
}
