#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into target/aars (classes into the class paths,
# resources into target/aars/unpacked) and makes R and the resource package with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
U=$T/aars/unpacked
rm -rf "$U" "$T/generated-sources/r"
mkdir -p "$U" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # aar, class folder
    local name dir
    name=$(basename "$1" .aar)
    dir=$U/$name
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done
rm -rf "$U"/espresso-* "$U"/monitor-* $T/classes/module-info.class

# aapt 1 can't read three aapt2-era forms in these resources: rewrite them in the unpacked copy.
res_dirs=() packages=()
for dir in "$U"/*; do
    [ -d "$dir/res" ] || continue
    python3 - "$dir/res" <<'PY'
import glob, os, re, sys
res = sys.argv[1]
declared, used = set(), set()
for f in glob.glob(res + '/values*/*.xml'):
    s = open(f, encoding='utf-8').read()
    s2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s2 = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s2)
    s2 = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s2)
    declared |= set(re.findall(r'<item type="id" name="([^"]+)"', s2))
    if s2 != s:
        open(f, 'w', encoding='utf-8').write(s2)
for f in glob.glob(res + '/*/*.xml'):
    s = open(f, encoding='utf-8').read()
    used |= set(re.findall(r'"@id/([A-Za-z0-9_]+)"', s))
missing = sorted(used - declared)
if missing:
    os.makedirs(res + '/values', exist_ok=True)
    with open(res + '/values/aapt1_ids.xml', 'w') as out:
        out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in missing) + '</resources>\n')
PY
    res_dirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -s "$dir/R.txt" ] && [ "$pkg" != "androidx.cardview" ]; then packages+=("$pkg"); fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_dirs[@]}" \
    -J $T/generated-sources/r --extra-packages "$extra" \
    --output-text-symbols $T -F $T/resources.ap_
