#!/usr/bin/env bash
# Run by the build (generate-sources): puts each unpacked AAR's classes on the class path (target/classes),
# and has Debian's aapt make R for the app, for every package the code imports R from and for each AAR,
# plus the resource package that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=() aar_packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}/"
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true; }
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/*' -d "$target/classes"
  done
  [ -d "${dir}res" ] && res_args+=(-S "${dir}res")
  if [ -f "${dir}AndroidManifest.xml" ]; then
    aar_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n1)")
  fi
done
manifest="$base/src/main/AndroidManifest.xml"
app_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
# packages whose R the code names: imported, or used from its own package
code_packages=$(cd "$base/src/main/java" && {
  grep -rhoE '^import [a-zA-Z0-9_.]+\.R;' . | sed -E 's/^import (.*)\.R;/\1/'
  grep -rlE '(^|[^.a-zA-Z0-9_])R\.[a-z]+\.' . | xargs grep -L -E '^import [a-zA-Z0-9_.]+\.R;' | xargs sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p'
} | sort -u)
extra=$(printf '%s\n' $code_packages "${aar_packages[@]}" | grep -vx "$app_package" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$base/src/main/res" "${res_args[@]}" -I "$framework" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$app_package
PROPS
