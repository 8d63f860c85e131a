#!/usr/bin/env python3
"""Links the app's resources with the Android libraries' ones by Debian's aapt.

Usage: aapt.py TARGET_DIR FRAMEWORK_RES_APK
Unpacks the AARs copied to TARGET/aar-files (their classes and assets into
TARGET/classes, the rest under TARGET/aars), copies their res/ to TARGET/aar-res
with the mends that this aapt needs, and writes the R classes of the app and of
every library package (TARGET/generated-sources/r), the resource package
(TARGET/resources.ap_) and the test_config.properties that Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.dortalor.pdf.pdfreader.pdfviewer.editor"
# other R packages the app's code imports
APP_R_ALIASES = ["com.dortalor.pdf.reader", "com.dortalor.pdfreader"]


def mend_values(text):
    # aapt refuses format= on android: attributes inside styleables
    text = re.sub(r'(<attr name="android:[A-Za-z]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[A-Za-z]+")', r"<attr \1", text)
    # the short <id name=".."/> form is newer than this aapt
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    # android:lStar is API 31, framework-res is API 29: its field is given back below
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    return text


def mend_layout(text):
    # a layout's forward reference to an id it has not declared yet
    return re.sub(r'"@id/', '"@+id/', text)


def copy_res(src, dst):
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    for folder, _, files in os.walk(src):
        rel = os.path.relpath(folder, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for name in files:
            source, target = os.path.join(folder, name), os.path.join(dst, rel, name)
            kind = rel.split(os.sep)[0].split("-")[0]
            if name.endswith(".xml") and kind in ("values", "layout"):
                with open(source, encoding="utf-8") as f:
                    text = f.read()
                text = mend_values(text) if kind == "values" else mend_layout(text)
                with open(target, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(source, target)


def give_back_lstar(r_dir):
    """ColorStateListItem_android_lStar, which the dropped attribute named, reads lStar."""
    for folder, _, files in os.walk(r_dir):
        for name in files:
            path = os.path.join(folder, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);", text)
            if m and "ColorStateListItem_android_lStar" not in text:
                text = text.replace(m.group(0), m.group(0) + "\n        public static %sint ColorStateListItem_android_lStar = %s;" % (m.group(1) or "", m.group(2)))
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)


def unpack_aars(target):
    """Unpacks each AAR under TARGET/aars, its classes into TARGET/classes; then removes from
    TARGET/classes every file that no library brought, so that a class of the project's that
    has left the build can't stand in for it."""
    files, aars = os.path.join(target, "aar-files"), os.path.join(target, "aars")
    classes = os.path.join(target, "classes")
    library = set()
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        dest = os.path.join(aars, name[:-len(".aar")])
        stamp = os.path.join(dest, ".unpacked")
        fresh = not (os.path.isfile(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(files, name)))
        if fresh:
            if os.path.isdir(dest):
                shutil.rmtree(dest)
            with zipfile.ZipFile(os.path.join(files, name)) as aar:
                aar.extractall(dest)
        libs = os.path.join(dest, "libs")
        jars = [os.path.join(dest, "classes.jar")] + ([os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else [])
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    names = [n for n in z.namelist() if not n.endswith("/") and (not n.startswith("META-INF/") or n.endswith(".kotlin_module"))]
                    library.update(os.path.normpath(n) for n in names)
                    if fresh or not all(os.path.isfile(os.path.join(classes, n)) for n in names[:1]):
                        z.extractall(classes, names)
        open(stamp, "w").close()
    # the libraries' assets (pdfbox-android's fonts, glyph list and CMaps) also go on the class
    # path, where pdfbox-android looks for them when no Android context has set its loader up
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        assets = os.path.join(aars, name, "assets")
        if os.path.isdir(assets):
            shutil.copytree(assets, classes, dirs_exist_ok=True)
            for folder, _, names in os.walk(assets):
                library.update(os.path.normpath(os.path.relpath(os.path.join(folder, n), assets)) for n in names)
    for folder, _, names in os.walk(classes):
        for n in names:
            path = os.path.join(folder, n)
            if os.path.relpath(path, classes) not in library:
                os.remove(path)


def main():
    target, framework = os.path.abspath(sys.argv[1]), sys.argv[2]
    root = os.path.dirname(target)
    unpack_aars(target)
    aars, aar_res = os.path.join(target, "aars"), os.path.join(target, "aar-res")
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        manifest = os.path.join(aars, name, "AndroidManifest.xml")
        if not os.path.isfile(manifest):
            continue
        with open(manifest, encoding="utf-8") as f:
            m = re.search(r'package="([^"]+)"', f.read())
        res = os.path.join(aars, name, "res")
        rtxt = os.path.join(aars, name, "R.txt")
        has_res = os.path.isdir(res) and any(files for _, _, files in os.walk(res))
        if has_res:
            copy_res(res, os.path.join(aar_res, name))
            res_dirs.append(os.path.join(aar_res, name))
        if m and (has_res or (os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0)):
            packages.append(m.group(1))
    packages = sorted(set(packages + APP_R_ALIASES) - {APP_PACKAGE})
    r_dir = os.path.join(target, "generated-sources", "r")
    if os.path.isdir(r_dir):
        shutil.rmtree(r_dir)
    os.makedirs(r_dir)
    apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", r_dir, "-F", apk,
           "--extra-packages", ":".join(packages)]
    for res in [os.path.join(root, "src", "main", "res")] + res_dirs:
        if os.path.isdir(res):
            cmd += ["-S", res]
    # the app's assets over the libraries' ones, merged as the Android build merges them
    assets = os.path.join(target, "merged-assets")
    if os.path.isdir(assets):
        shutil.rmtree(assets)
    os.makedirs(assets)
    for source in [os.path.join(aars, n, "assets") for n in (sorted(os.listdir(aars)) if os.path.isdir(aars) else [])] + [os.path.join(root, "src", "main", "assets")]:
        if os.path.isdir(source):
            shutil.copytree(source, assets, dirs_exist_ok=True)
    cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    give_back_lstar(r_dir)
    config_dir = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
