#!/usr/bin/env python3
"""The Android part of the build, run by Maven before the compilers.

1. Unpacks each AAR that Maven copied to target/aar: its classes.jar and libs/*.jar go into
   target/classes (Maven puts no AAR on a class path), its res/ into target/aar-res.
2. Runs Debian's aapt (API 29) over src/main/res with the libraries' resources as overlays. It
   writes R for the app's packages and for each library that has resources, and the resource APK
   that Robolectric loads. That aapt knows neither <macro> (expanded here) nor android:lStar (its
   styleable entry is put back into R with the framework's id).
3. Writes com/android/tools/test_config.properties, where Robolectric finds the manifest and APK.
   That manifest is src/main's with the app's version added, as a build's manifest merger does.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.nornelix.daqiandy", "com.nornelix.base"]
LSTAR = 16844359  # android.R.attr.lStar, API 31

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
res_root = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
VERSION_CODE, VERSION_NAME = "1", "1.0.0"
app_res = os.path.join(base, "src", "main", "res")
assets = os.path.join(base, "src", "main", "assets")
apk = os.path.join(target, "resources.ap_")


def fix_xml(text, macros, layout):
    """Rewrites what API 29's aapt cannot read into what it can, meaning the same."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="lStarCompat" format="float"/>')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:lStar="[^"]*"', "", text)


# The old support library's names that SmartRefreshLayout 2.1.0 (built against it) uses, and the
# androidx classes that took their place.
SUPPORT = [("android/support/annotation/", "androidx/annotation/"),
           ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
           ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
           ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
           ("android/support/v4/view/", "androidx/core/view/"),
           ("android/support/v4/app/", "androidx/fragment/app/"),
           ("android/support/v4/content/", "androidx/core/content/"),
           ("android/support/v4/widget/", "androidx/core/widget/"),
           ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")]


def to_androidx(path):
    """Rewrites a class file's support-library names (its UTF-8 constants) to the androidx ones."""
    with open(path, "rb") as fh:
        data = fh.read()
    if b"android/support/" not in data:
        return
    out, i, count = bytearray(data[:10]), 10, int.from_bytes(data[8:10], "big")
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    slot = 1
    while slot < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length].decode("utf-8")
            for old, new in SUPPORT:
                text = text.replace(old, new)
            raw = text.encode("utf-8")
            out += bytes([1]) + len(raw).to_bytes(2, "big") + raw
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        slot += 2 if tag in (5, 6) else 1
    out += data[i:]
    with open(path, "wb") as fh:
        fh.write(out)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(res_root, name)
    stamp = os.path.join(out, ".stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(z.open(entry)) as jar:
                    for member in jar.namelist():
                        if member.endswith(".class") and not member.startswith("META-INF/versions/"):
                            jar.extract(member, classes)
                            if member.startswith("com/scwang/"):
                                to_androidx(os.path.join(classes, member))
                        elif member.startswith("META-INF/") and member.endswith(".kotlin_module"):
                            jar.extract(member, classes)
            elif entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                z.extract(entry, out)
    for folder in glob.glob(os.path.join(out, "res", "*")):
        version = re.search(r"-v(\d+)$", folder)
        if version and int(version.group(1)) > 29:
            shutil.rmtree(folder)  # newer than the framework that aapt links against
    xml = []
    for folder, _, files in os.walk(os.path.join(out, "res")):
        xml += [os.path.join(folder, f) for f in files if f.endswith(".xml")]
    macros = {}
    for path in xml:
        with open(path, encoding="utf-8") as fh:
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()))
    for path in xml:
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        fixed = fix_xml(text, macros, "/layout" in path)
        if fixed != text:
            with open(path, "w", encoding="utf-8") as fh:
                fh.write(fixed)
    open(stamp, "w").close()
    return out


def read_symbols(path):
    """R.txt rows: (type, kind, name) -> value text."""
    table = {}
    with open(path, encoding="utf-8") as fh:
        for line in fh:
            kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
            table[(rtype, name)] = (kind, value)
    return table


def put_back_lstar(table):
    """aapt left ColorStateListItem_lStarCompat where androidx.core reads _android_lStar."""
    kind, value = table[("styleable", "ColorStateListItem")]
    ids = [int(x, 16) for x in value.strip("{} ").split(",")]
    _, index = table.pop(("styleable", "ColorStateListItem_lStarCompat"))
    ids[int(index)] = LSTAR
    order = sorted(range(len(ids)), key=lambda i: ids[i])
    table[("styleable", "ColorStateListItem")] = (kind, "{ " + ", ".join("0x%08x" % ids[i] for i in order) + " }")
    table[("styleable", "ColorStateListItem_lStarCompat")] = ("int", index)
    for (rtype, name), (k, v) in list(table.items()):
        if rtype == "styleable" and name.startswith("ColorStateListItem_"):
            table[(rtype, name)] = (k, str(order.index(int(v))))
    table[("styleable", "ColorStateListItem_android_lStar")] = table.pop(("styleable", "ColorStateListItem_lStarCompat"))


def write_r(package, table, names):
    """Writes package.R with the given (type, name) keys, valued from the app's table."""
    types = {}
    for key in names:
        if key in table:
            types.setdefault(key[0], []).append(key)
    lines = ["package %s;" % package, "public final class R {"]
    for rtype in sorted(types):
        lines.append("  public static final class %s {" % rtype)
        for key in sorted(types[rtype]):
            kind, value = table[key]
            # Not final, so that no class keeps a copy of an id that a later resource shifts.
            lines.append("    public static %s %s = %s;" % (kind, key[1], value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as fh:
        fh.write("\n".join(lines) + "\n")


def main():
    marker = os.path.join(target, "r-not-final")
    if not os.path.exists(marker):
        # Classes built against the earlier final R hold copies of its ids: build them anew.
        shutil.rmtree(classes, ignore_errors=True)
        shutil.rmtree(res_root, ignore_errors=True)
        os.makedirs(target, exist_ok=True)
        open(marker, "w").close()
    os.makedirs(classes, exist_ok=True)
    os.makedirs(res_root, exist_ok=True)
    libs = [unpack(os.path.join(aar_dir, f)) for f in sorted(os.listdir(aar_dir)) if f.endswith(".aar")]
    libraries = {}
    overlays = []
    for lib in libs:
        r_txt = os.path.join(lib, "R.txt")
        if os.path.exists(os.path.join(lib, "res")) and os.listdir(os.path.join(lib, "res")):
            overlays.append(os.path.join(lib, "res"))
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as fh:
                package = re.search(r'package="([^"]+)"', fh.read()).group(1)
            libraries.setdefault(package, set()).update(read_symbols(r_txt))
    shutil.rmtree(gen, ignore_errors=True)
    symbols = os.path.join(target, "aapt")
    os.makedirs(gen)
    os.makedirs(symbols, exist_ok=True)
    merged = os.path.join(target, "AndroidManifest.xml")
    with open(manifest) as fh:
        text = fh.read()
    if "android:versionName" not in text:
        text = text.replace("<manifest ", '<manifest android:versionCode="%s" android:versionName="%s" ' % (VERSION_CODE, VERSION_NAME), 1)
    with open(merged, "w") as fh:
        fh.write(text)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", merged, "-I", FRAMEWORK, "-J", symbols, "--output-text-symbols", symbols,
           "-F", apk, "-S", app_res]
    for overlay in overlays:
        cmd += ["-S", overlay]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    table = read_symbols(os.path.join(symbols, "R.txt"))
    put_back_lstar(table)
    for package in ["com.hugewaves.vidiwave"] + APP_PACKAGES:
        write_r(package, table, table.keys())
    for package, names in libraries.items():
        write_r(package, table, names)
    sources = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    result = subprocess.run(["javac", "-nowarn", "--release", "17", "-d", classes] + sources,
                            capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    props = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as fh:
        fh.write("android_merged_manifest=%s\n" % merged)
        fh.write("android_merged_assets=%s\n" % assets)
        fh.write("android_resource_apk=%s\n" % apk)
        fh.write("android_custom_package=com.hugewaves.vidiwave\n")


main()
