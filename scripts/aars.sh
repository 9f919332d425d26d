#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the aars that the dependency plugin copied to target/,
# puts their classes on the class paths and makes R (and target/resources.ap_) with Debian's aapt.
set -eu
cd "$(dirname "$0")/.."
res=() packages=()
for aar in target/aars/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
# aars that only the tests need (Robolectric's): classes only, their res stays out of aapt
for aar in target/test-aars/*.aar; do
  [ -f "target/aars/${aar##*/}" ] && continue
  unzip -q -o -p "$aar" classes.jar > target/test-aar-classes.jar
  unzip -q -o target/test-aar-classes.jar -d target/test-classes
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
