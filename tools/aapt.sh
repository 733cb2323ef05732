#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files, and its classes.jar into target/classes
# (Maven puts no AAR on a class path). Then links the app's res/ and every AAR's res/ with Debian's
# aapt. It writes R.java for the
# app and for each library package, and the resource apk that Robolectric loads through
# com/android/tools/test_config.properties.
#   aapt.sh <project dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1
target=$2
framework=$3
mkdir -p "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
  fi
done
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
  manifest="$dir/AndroidManifest.xml"
  [ -f "$manifest" ] || continue
  package=$(grep -o 'package="[^"]*"' "$manifest" | head -n 1 | cut -d '"' -f 2)
  [ -n "$package" ] && packages+=("$package")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")
mkdir -p "$target/generated-sources/r" "$target/classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
mkdir -p "$base/src/main/assets"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.example.raccoon.dialogwidget
PROPS
