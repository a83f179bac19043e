#!/bin/bash
# Build step run by exec-maven-plugin in generate-sources.
#  - unzips each AAR copied to target/aar-files, copies its classes.jar (+ libs/*.jar) contents into target/classes
#  - runs aapt (v1) over app res + every AAR's res, generating R.java for the app package
#    and for each library package, and a binary resources apk for Robolectric
#  - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASEDIR="$1"; TARGET="$2"; FRAMEWORK_RES="$3"
AARS="$TARGET/aars"
CLASSES="$TARGET/classes"
GEN="$TARGET/generated-sources/aapt"
TESTCFG="$TARGET/generated-test-resources/robolectric"
APK="$TARGET/resources.ap_"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
ASSETS=""; [ -d "$BASEDIR/src/main/assets" ] && ASSETS="$BASEDIR/src/main/assets"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$CLASSES" "$GEN" "$TESTCFG" "$AARS"

# unzip a jar's classes, leaving out META-INF; unzip exits 11 when nothing is left to extract
# (the -x pattern matched nothing, or a jar such as support-v4's holds only META-INF)
unjar() {
  local rc=0
  unzip -qo "$1" -x 'META-INF/*' -d "$2" >/dev/null 2>&1 || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $1 failed ($rc)" >&2; return 1; }
}

# unzip each AAR copied by maven-dependency-plugin (target/aar-files/<artifactId>.aar)
for f in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d "$AARS/$n" ] || [ "$f" -nt "$AARS/$n" ]; then
    rm -rf "$AARS/$n"; unzip -qo "$f" -d "$AARS/$n"
  fi
done

res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
# aapt 1: on a duplicate resource the FIRST -S wins, so the app's res goes first; the AARs follow in
# glob order (groupId.artifactId), which puts appcompat-v7 before support-compat/support-media-compat
for d in "$AARS"/*/; do
  d="${d%/}"
  if [ -f "$d/classes.jar" ]; then
    unjar "$d/classes.jar" "$CLASSES"
  fi
  if [ -d "$d/libs" ]; then
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unjar "$j" "$CLASSES"; fi; done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  ${ASSETS:+-A "$ASSETS"} \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$APK"
set +x

cat > "$TESTCFG/test_config.properties.tmp" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
mkdir -p "$TESTCFG/com/android/tools"
mv "$TESTCFG/test_config.properties.tmp" "$TESTCFG/com/android/tools/test_config.properties"
