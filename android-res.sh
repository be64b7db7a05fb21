#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and builds the Android resources with Debian's aapt:
# target/resources.ap_, the app's R.java, one R.java per library package, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW is missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p $T/classes $T/test-classes $T/android $T/generated-sources/android-r
rm -rf $T/aar/x && mkdir -p $T/aar/x

# 1. unpack classes.jar and libs/*.jar of each AAR (test-only AARs into test-classes)
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  lst=$T/android-unpacked-$kind.lst
  [ -f $lst ] && (cd $out && xargs -a ../android-unpacked-$kind.lst rm -f) || true
  : > $lst
  for aar in $T/aar/$kind/*.aar; do
    name=$(basename "$aar" .aar)
    [ $kind = test ] && [ -f "$T/aar/main/$name.aar" ] && continue
    d=$T/aar/x/$name
    if [ ! -d "$d" ]; then
      mkdir -p "$d"
      unzip -q -o "$aar" -d "$d" || { rc=$?; [ $rc = 1 ] || [ $rc = 11 ] || exit $rc; }
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -Z1 "$jar" | grep -v -E '(^|/)$|^META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA)|versions/.*)$|module-info\.class$' >> $lst || true
      unzip -q -o "$jar" -d $out -x "META-INF/MANIFEST.MF" "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" "META-INF/versions/*" "*module-info.class" >/dev/null 2>&1 \
        || { rc=$?; [ $rc = 1 ] || [ $rc = 11 ] || exit $rc; }
    done
  done
done

# 2. copy each main AAR's res/ and fix what only aapt2 accepts
resargs=(-S src/main/res)
assetargs=()
[ -d src/main/assets ] && assetargs+=(-A src/main/assets)
mkdir -p $T/aar/res
for d in $T/aar/x/*/; do
  name=$(basename "$d")
  [ -f "$T/aar/main/$name.aar" ] || continue
  [ -d "$d/assets" ] && assetargs+=(-A "$d/assets")
  [ -d "$d/res" ] || continue
  r=$T/aar/res/$name
  rm -rf "$r"; cp -r "$d/res" "$r"
  find "$r" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
  resargs+=(-S "$r")
done

# 3. an ids overlay naming every @+id used anywhere
mkdir -p $T/android/ids/values
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $T/aar/res 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > $T/android/ids/values/ids.xml
resargs+=(-S $T/android/ids)

# 4. one aapt run: resources.ap_, the app's R.java and R.txt
rm -f $T/resources.ap_
aapt package -f -m --auto-add-overlay --extra-packages com.example.baseutils -M src/main/AndroidManifest.xml -I "$FW" "${resargs[@]}" "${assetargs[@]}" \
  -J $T/generated-sources/android-r --output-text-symbols $T/android -F $T/resources.ap_ 2>&1 \
  | { grep -v -E 'iCCP|known incorrect sRGB' >&2 || true; }
[ "${PIPESTATUS[0]}" = 0 ] && [ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }

# 5. R.java for each library package, from its R.txt with the app's values
python3 - "$T" <<'PY'
import os, re, sys, glob, collections
T = sys.argv[1]
vals = {}
for line in open(f"{T}/android/R.txt"):
    p = line.rstrip("\n").split(" ", 3)
    if len(p) == 4: vals[(p[1], p[2])] = (p[0], p[3])
pkgs = collections.defaultdict(set)
for d in glob.glob(f"{T}/aar/x/*/"):
    name = os.path.basename(d.rstrip("/"))
    if not os.path.exists(f"{T}/aar/main/{name}.aar"): continue
    rt, mf = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
    if not (os.path.exists(rt) and os.path.getsize(rt) and os.path.exists(mf)): continue
    m = re.search(r'package="([^"]+)"', open(mf, encoding="utf-8", errors="replace").read())
    if not m: continue
    for line in open(rt):
        p = line.split(" ", 3)
        if len(p) >= 3: pkgs[m.group(1)].add((p[1], p[2]))
app = "com.telrotro.smartheating"
missing = 0
for pkg, names in sorted(pkgs.items()):
    if pkg == app: continue
    by = collections.defaultdict(list)
    for t, n in sorted(names):
        if (t, n) in vals: by[t].append(n)
        else: missing += 1
    out = os.path.join(T, "generated-sources/android-r", *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for t in sorted(by):
            f.write(f"  public static final class {t} {{\n")
            for n in by[t]:
                jt, v = vals[(t, n)]
                f.write(f"    public static final {jt} {n} = {v};\n")
            f.write("  }\n")
        f.write("}\n")
if missing: print(f"library R: {missing} names not in the merged table", file=sys.stderr)
PY

# 6. the compilers' source set: src/main/java less the pom's exclude list
python3 - "$T" <<'PY'
import os, re, sys, fnmatch, shutil
T = sys.argv[1]
pom = open("pom.xml", encoding="utf-8").read()
block = re.search(r"<excludes>(.*?)</excludes>", pom, re.S)
pats = re.findall(r"<exclude>\s*([^<\s]+)\s*</exclude>", block.group(1)) if block else []
dst = f"{T}/main-src"
shutil.rmtree(dst, ignore_errors=True)
for root, _, files in os.walk("src/main/java"):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), "src/main/java")
        if any(fnmatch.fnmatch(rel, p) or fnmatch.fnmatch("/" + rel, p.replace("**/", "*/")) for p in pats):
            continue
        os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, f)), os.path.join(dst, rel))
PY

# 7. where Robolectric finds the manifest and resources
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.telrotro.smartheating
P
