/*
 * Sets status and navigation bar colours and the light or dark look of status bar icons on
 * different Android vendor systems. setStatusBarDarkMode classifies the device as MIUI, Flyme or
 * other and caches that in the shared static osType. It applies vendor flags by reflection for
 * older MIUI and for Flyme, and falls back to the standard system UI visibility flags in
 * setDarkModeDefault. setStatusBarColors clears translucent bars, goes through that same logic and
 * then paints both bars.
 */
package statusbar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util4.CommonUtils;

public abstract class StatusBarUtil {

    /**
     * Null until the first setStatusBarDarkMode call detects the system; later calls reuse the
     * cached value, and assigning it beforehand skips detection.
     */
    public static Integer osType = null;
    private static final int OSTYPE_MIUI = 1;
    private static final int OSTYPE_FLYME = 2;
    private static final int OSTYPE_OTHERS = 3;
    public static final String[] brands = {"samsung"};

    /**
     * Returns the leading digit of the Flyme version, or 0 when Build.DISPLAY is empty, lacks
     * Flyme, or starts with a non-digit once stripped. For example, Flyme OS 8.0.1A becomes 8.0.1A
     * after Flyme, OS and spaces are removed, and its first character gives 8.
     */
    public static int getFlymeVersion() {
        String str = Build.DISPLAY;
        if (TextUtils.isEmpty(str) || !str.contains("Flyme")) {
            return 0;
        }
        String item = str.replaceAll("Flyme", "").replaceAll("OS", "").replaceAll(" ", "");
        String versionStr = item.substring(0, 1);
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        Matcher matcher = pattern.matcher(versionStr);
        if (matcher.matches()) {
            return CommonUtils.parseIntSafe(versionStr);
        }
        return 0;
    }

    /**
     * 获取miui版本
     */
    public static String getMiuiVersion() {
        String line;
        String miuiVersionLine = "ro.miui.ui.version.code";
        BufferedReader input = null;
        // Runs getprop for the MIUI version code property and keeps only the first line of output.
        // An IOException returns null, and output that ends at once also gives null from readLine.
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + miuiVersionLine);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException e) {
            return null;
        } finally {
            // Closing here also covers a readLine failure that skipped the close inside the try
            // block.
            if(input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

    /**
     * Must run before the activity's content is set: if requestFeature throws, the catch skips
     * every later step and both bars stay unpainted.
     */
    public static void setStatusBarColors(AppCompatActivity activity, int statusBarColor, int navigationBarColor, boolean dark) {
        try {
            Window window = activity.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Landscape and dark are passed as false, and full screen as true only for a status
            // bar colour of 0. This method's dark flag becomes statusLight, which selects the
            // light-status-bar flags or their MIUI and Flyme equivalents.
            setStatusBarDarkMode(activity, false, false, statusBarColor == 0, dark);
            // The two colour calls below take effect only once the window draws its own bar
            // backgrounds with this flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(navigationBarColor);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Landscape without full screen leaves the decor view's flags untouched; both portrait cases
     * set the same layout flags.
     */
    public static void setSystemUiFlags(AppCompatActivity activity, boolean isLendscape, boolean isFullScreen){
        if(isLendscape && isFullScreen){
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else if(!isLendscape && !isFullScreen){
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }else if(!isLendscape && isFullScreen) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 设置状态栏darkmode, 默认状态栏颜色
     */
    public static void setDarkModeDefault(AppCompatActivity activity, boolean dark, boolean isLendscape, boolean isFullScreen, boolean statusLight) {
        try {
            // Each setSystemUiVisibility call replaces the whole flag set. In full screen, dark
            // portrait matches no branch and changes nothing, while dark landscape keeps at most
            // the stable and light flags.
            if (isFullScreen) {
                Window win = activity.getWindow();
                if (dark && isLendscape) {
                    // 全面屏夜间模式
                    if(statusLight) {
                        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }else {
                        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } else if(!dark && !isLendscape){
                    // 竖屏全面屏
                    if(statusLight) {
                        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }else{
                        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                } else if(!dark && isLendscape){
                    // 横屏全面屏
                    if(statusLight) {
                        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }else{
                        win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                }
            } else {
                View decor = activity.getWindow().getDecorView();
                if(statusLight) {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }else{
                    // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag, including any layout
                    // flags set earlier.
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        }catch (Exception e){}
    }

    /**
     * 设置状态栏dark mode
     */
    public static void setStatusBarDarkMode(final AppCompatActivity activity, boolean dark, boolean isLandscape, boolean isFullScreen, boolean statusLight) {
        // 判断版本
        int version;
        // Detection runs only while osType is null. A MIUI version code of 4 or more means MIUI,
        // otherwise a Flyme leading digit of 4 or more means Flyme, and anything else is other.
        // For example, an empty property plus a Build.DISPLAY without Flyme gives OSTYPE_OTHERS.
        if(osType != null){
            version = osType;
        }else{
            String ver = getMiuiVersion();
            int miuiVersion = 0;
            if (!TextUtils.isEmpty(ver)) {
                try {
                    miuiVersion = CommonUtils.parseIntSafe(ver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(miuiVersion >= 4){
                version = OSTYPE_MIUI;
            }else if(getFlymeVersion() >= 4){
                version = OSTYPE_FLYME;
            }else{
                version = OSTYPE_OTHERS;
            }
            osType = version;
        }

        switch (version){
            case OSTYPE_MIUI:
                // miui v7 及以上走默认设置
                String miuiVer = getMiuiVersion();
                int miuiVersion = 0;
                if (!TextUtils.isEmpty(miuiVer)) {
                    try {
                        miuiVersion = CommonUtils.parseIntSafe(miuiVer);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(miuiVersion >= 7){
                    setDarkModeDefault(activity, dark, isLandscape, isFullScreen, statusLight);
                }else{
                    setSystemUiFlags(activity, isLandscape, isFullScreen);

                    Class clazz = activity.getWindow().getClass();
                    try {
                        @SuppressLint("PrivateApi")
                        Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        int darkModeFlag = field.getInt(layoutParams);
                        Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                        extraFlagField.invoke(activity.getWindow(), statusLight ? darkModeFlag : 0, darkModeFlag);
                    } catch (Exception e) {
                        // Any reflection failure, such as an absent class, field or method, falls
                        // back to the standard flags.
                        setDarkModeDefault(activity, dark, isLandscape, isFullScreen, statusLight);
                    }
                }
                break;
            case OSTYPE_FLYME:
                setSystemUiFlags(activity, isLandscape, isFullScreen);
                try {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    // The bit is a static constant, hence getInt(null), while meizuFlags is read
                    // from this window's own attributes.
                    Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    // Only that one bit changes, and the other meizuFlags bits keep their values;
                    // setAttributes then hands the edited params back to the window.
                    if (statusLight) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    activity.getWindow().setAttributes(lp);
                    // Flyme 7 and later also receive the standard system UI flags on top of the
                    // vendor bit.
                    if(getFlymeVersion() >= 7){
                        setDarkModeDefault(activity, dark, isLandscape, isFullScreen, statusLight);
                    }
                } catch (Exception e) {
                        setDarkModeDefault(activity, dark, isLandscape, isFullScreen, statusLight);
                }
                break;
            case OSTYPE_OTHERS:
                setDarkModeDefault(activity, dark, isLandscape, isFullScreen, statusLight);
                break;
        }
    }
}
