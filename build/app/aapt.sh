#!/usr/bin/env bash
# Debian's aapt (Android 10) makes mcpe.mod.guns.R, the R of each AAR with resources, and the resource
# package that Robolectric loads (named in test_config.properties on the test class path).
set -eu
app=$(cd "$(dirname "$0")" && pwd)
root=$app/../..
libs=$root/build/android-libs/target
out=$app/target
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
for dir in "$libs"/aar-res/*; do res+=(-S "$dir"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(paste -sd: "$libs/aar-packages.txt"):app.rate"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=mcpe.mod.guns
PROPS
