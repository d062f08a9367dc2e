#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and joins them into the build: their classes go to
# target/aar-classes and target/classes (javac and surefire see them there), and aapt makes R.java for the app and every AAR package, plus the resource APK
# that Robolectric reads.  Usage: build/android-resources.sh <target dir>
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/aar-classes" "$gen"
res=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; }
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x "META-INF/*" -d "$target/aar-classes" 2>/dev/null || true
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x "META-INF/*" -d "$target/aar-classes" 2>/dev/null || true; done
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # The old support library (android.support.*) is there only for facebook-core's classes; its
  # resources clash with AndroidX's, so they stay out.
  case "$pkg" in android.support.*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  [ -n "$pkg" ] && packages+=("$pkg")
done
cp -r "$target/aar-classes/." "$target/classes/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_"
