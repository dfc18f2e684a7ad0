#!/usr/bin/env bash
# Unpacks each AAR that copy-dependencies put in target/aars: its classes and libs/*.jar go into
# target/classes, its res/ (made readable by Debian's aapt 1) into target/aar-res/<name>, and the
# package of each AAR that has resources into target/aar-packages.txt, for aapt's --extra-packages.
set -eu
cd "$(dirname "$0")/target"
rm -rf aar-res aar-packages.txt unpacked
mkdir -p classes aar-res unpacked
touch aar-packages.txt
for aar in aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=unpacked/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes
    done
    if [ -s "$dir/R.txt" ]; then
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1 >> aar-packages.txt
    fi
    if [ -d "$dir/res" ]; then
        cp -r "$dir/res" "aar-res/$name"
        # aapt 1 takes ids only as <item type="id">, and no format on the android: attrs of a styleable
        find "aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
    fi
done
