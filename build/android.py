#!/usr/bin/env python3
"""Android build step, run by the pom in generate-sources: android.py BASEDIR TARGET.

Unpacks the AARs that Maven copied to TARGET/aar and puts their classes on the class path
(TARGET/classes; androidx.test's in TARGET/test-classes). Makes the library resources readable by
Debian's aapt (Android 10): inlines <macro>s, turns <id> tags and fractional dimens into items,
drops formats and repeats of android: attrs in styleables and android:lStar, declares every
@+id up front, and leaves out -v30 and newer folders. Then runs aapt to make R for the app
package and a small R for each library package whose nested classes extend the app's, and the
resource package that Robolectric loads, named in com/android/tools/test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base, target = sys.argv[1], sys.argv[2]
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
work = os.path.join(target, "android")
gen = os.path.join(target, "generated-sources/r")
for folder in (work, gen):
    shutil.rmtree(folder, ignore_errors=True)
    os.makedirs(folder)


def package_of(manifest_text):
    return re.search(r'package="([^"]+)"', manifest_text).group(1)


# Overlay order: app first, then the libraries in the pom's order (dependents before their
# dependencies); aapt takes a resource from the first folder that has it.
pom = open(os.path.join(base, "pom.xml")).read()
order = re.findall(r"<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>", pom)


def rank(aar):
    name = os.path.basename(aar)
    for i, (group, artifact) in enumerate(order):
        if name.startswith(f"{group}.{artifact}-"):
            return i
    return len(order)


libraries = []  # (package, res folder or None)
for aar in sorted(glob.glob(os.path.join(target, "aar/*.aar")), key=rank):
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(work, "aar", name)
    with zipfile.ZipFile(aar) as archive:
        archive.extractall(folder)
    classes = os.path.join(target, "test-classes" if name.startswith("androidx.test.") else "classes")
    for jar in [os.path.join(folder, "classes.jar")] + glob.glob(os.path.join(folder, "libs/*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as archive:
                archive.extractall(classes)
    res = os.path.join(folder, "res")
    libraries.append((package_of(open(os.path.join(folder, "AndroidManifest.xml")).read()),
                      res if os.path.isdir(res) else None))


def too_new(folder_name):
    version = re.search(r"-v(\d+)(?:-|$)", folder_name)
    return version is not None and int(version.group(1)) >= 30


# First pass over the library resources: the macros and the ids they use.
macros, ids = {}, set()
for _, res in libraries:
    for path in glob.glob(os.path.join(res or "-", "*/*.xml")):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
        ids.update(re.findall(r"@\+id/([\w.]+)", text))


def inline_macro(match):
    value = macros[match.group(1)]
    while value.startswith("@macro/"):
        value = macros[value[len("@macro/"):]]
    return value


def fix_styleable(match):
    seen = set()

    def android_attr(attr):
        name = re.search(r'name="([^"]+)"', attr.group(0)).group(1)
        if not name.startswith("android:"):
            return attr.group(0)
        if name in seen or name == "android:lStar":
            return ""
        seen.add(name)
        return f'<attr name="{name}"/>'
    return re.sub(r"<attr\b[^>]*/>", android_attr, match.group(0))


def fix(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", inline_macro, text)
    text = re.sub(r"<id\b", '<item type="id"', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", fix_styleable, text, flags=re.S)


folders = [os.path.join(base, "src/main/res")]
for i, (_, res) in enumerate(libraries):
    if res is None:
        continue
    fixed = os.path.join(work, "res", str(i))
    for kind in os.listdir(res):
        if too_new(kind):
            continue
        os.makedirs(os.path.join(fixed, kind))
        for entry in os.listdir(os.path.join(res, kind)):
            source, copy = os.path.join(res, kind, entry), os.path.join(fixed, kind, entry)
            if entry.endswith(".xml"):
                open(copy, "w", encoding="utf-8").write(fix(open(source, encoding="utf-8").read()))
            else:
                shutil.copy(source, copy)
    if os.path.isdir(fixed):
        folders.append(fixed)
declared = os.path.join(work, "res/ids/values")
os.makedirs(declared)
with open(os.path.join(declared, "ids.xml"), "w") as out:
    out.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
folders.append(os.path.dirname(declared))

apk = os.path.join(work, "app.ap_")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "-F", apk]
for folder in folders:
    command += ["-S", folder]
subprocess.run(command, check=True)

# The app's R: nested classes open, so that each library's R can extend them. androidx.core reads
# ColorStateListItem_android_lStar, dropped above; it reads the app attribute lStar instead.
app = package_of(open(manifest).read())
r_path = os.path.join(gen, app.replace(".", "/"), "R.java")
r_text = open(r_path).read().replace("public static final class ", "public static class ")
l_star = re.search(r"int ColorStateListItem_lStar\s*=\s*(\d+);", r_text).group(1)
r_text = r_text.replace("public static class styleable {", "public static class styleable {\n"
                        f"        public static final int ColorStateListItem_android_lStar = {l_star};", 1)
open(r_path, "w").write(r_text)
kinds = re.findall(r"public static class (\w+) \{", r_text)
for package in sorted({package for package, res in libraries if res} - {app}):
    folder = os.path.join(gen, package.replace(".", "/"))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as out:
        out.write(f"package {package};\n\npublic final class R {{\n")
        out.writelines(f"    public static final class {k} extends {app}.R.{k} {{}}\n" for k in kinds)
        out.write("}\n")

config = os.path.join(target, "test-classes/com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as out:
    out.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\nandroid_custom_package={app}\n")
