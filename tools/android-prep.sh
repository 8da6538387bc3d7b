#!/bin/bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# copied every resolved AAR into target/aars/ (test-only ones into target/test-aars/).
#  1. unpacks each AAR to target/aar/<name>/ and puts its classes.jar (+ libs/*.jar)
#     into target/classes (test AARs: target/test-classes)
#  2. aapt v1: R.java for the app and every AAR package (--extra-packages), plus a resource apk
#  3. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes
set -euo pipefail
BASE=$1
T=$2
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

unjar() { # <jar> <dest>: class files only
  # (+ Kotlin module files, without which kotlinc can't see a library's top-level functions)
  unzip -qqo "$1" '*.class' 'META-INF/*.kotlin_module' -d "$2" || [ $? -eq 11 ]
  rm -f "$2/module-info.class"
}
explode() { # <dir of .aar files> <class output dir>
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="$T/aar/$(basename "$aar" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unjar "$j" "$2"; fi
    done
  done
}
rm -rf "$T/aar"
mkdir -p "$T/classes" "$T/test-classes"
explode "$T/aars" "$T/classes"
explode "$T/test-aars" "$T/test-classes"

# resources: app res first (highest priority), then each main AAR's res as an overlay
RES=(-S "$BASE/src/main/res")
PKGS=()
for aar in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ]; then PKGS+=("$p"); fi
done
GEN="$T/generated-sources/aapt"
rm -rf "$GEN"; mkdir -p "$GEN"
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

CFG="$T/test-classes/com/android/tools"
mkdir -p "$CFG"
PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
