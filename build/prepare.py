#!/usr/bin/env python3
"""Prepares the build (run by Maven at generate-sources, argument: the project's root).

1. Copies src/main/java and the stand-ins of stubs/ to target/build-src, less the files listed
   in build/left-out.txt.
2. Unpacks each AAR that Maven copied to target/aar: its classes go to target/classes, its
   resources are handed to aapt; the classes of the tests' own AARs go to target/test-classes.
3. Runs Debian's aapt over src/main/res and the AARs' resources: it writes every R class into
   target/build-src and the linked resources to target/resources.ap_.
4. Writes com/android/tools/test_config.properties, through which Robolectric finds them.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
# The packages whose R classes the code imports, besides the manifest's and the AARs'.
R_PACKAGES = [
    "com.syvetor.idiom", "com.syvetor.basis", "com.syvetor.syhsdk",
    "com.talratra.guang", "com.talratra.guang.base",
    "com.talratra.guang.adsource.baidusource", "com.talratra.guang.adsource.csjsource",
    "com.talratra.guang.adsource.kuaishousource",
]

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
src = os.path.join(root, "src", "main", "java")
stubs = os.path.join(root, "stubs")
build_src = os.path.join(target, "build-src")
classes = os.path.join(target, "classes")
aar_dir = os.path.join(target, "aar")
test_aar_dir = os.path.join(target, "aar-test")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")


def left_out():
    names = set()
    with open(os.path.join(root, "build", "left-out.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                names.add(line)
    return names


def copy_sources():
    skip = left_out()
    shutil.rmtree(build_src, ignore_errors=True)
    for tree in (src, stubs):
        for folder, _, files in os.walk(tree):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, root)
                if rel in skip:
                    continue
                out = os.path.join(build_src, os.path.relpath(path, tree))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(path, out)


def aars(folder):
    return sorted(n for n in os.listdir(folder) if n.endswith(".aar")) if os.path.isdir(folder) else []


def unpack_test_aars():
    """The AARs that only the tests use (androidx.test's) go to target/test-classes."""
    main = set(aars(aar_dir))
    for name in aars(test_aar_dir):
        if name not in main:
            unpack_classes(os.path.join(test_aar_dir, name), os.path.join(target, "test-classes"))


def unpack_classes(aar_file, into):
    out = aar_file[:-4]
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar_file) as aar:
        aar.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith(".class"):
                        z.extract(entry, into)
    return out


def unpack_aars():
    """Returns (resource folders, packages) of the AARs."""
    res_dirs, packages = [], []
    os.makedirs(classes, exist_ok=True)
    for name in aars(aar_dir):
        out = unpack_classes(os.path.join(aar_dir, name), classes)
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_ids(res)
            res_dirs.append(res)
    return res_dirs, packages


def fix_ids(res):
    """Debian's aapt reads <item type="id" name="..."/>, not <id name="..."/>."""
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml") or not os.path.basename(folder).startswith("values"):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if fixed != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(fixed)


def run_aapt(res_dirs, packages):
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-I", FRAMEWORK_RES, "-J", build_src, "-F", apk,
           "-S", os.path.join(root, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = sorted(set(packages + R_PACKAGES))
    cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    return apk


def write_test_config(apk):
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(manifest, encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % package)
        assets = os.path.join(root, "src", "main", "assets")
        if os.path.isdir(assets):
            f.write("android_merged_assets=%s\n" % assets)


copy_sources()
unpack_test_aars()
write_test_config(run_aapt(*unpack_aars()))
