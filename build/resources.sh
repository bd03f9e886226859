#!/bin/bash
# Build step (generate-sources): puts the classes of the unpacked AARs on the class path and runs
# Debian's aapt over src/main/res and the AARs' res/, writing R.java for every package the code
# names, the resource APK, and the test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-aar-classes $T/generated-sources/r $T/test-classes/com/android/tools

# Packages whose R the code names, beside the manifest's own
PKGS="com.talvatia.pay.dialog:com.talvatia.pay.ui:com.talvatia.pay.ability:com.talvatia.pay.saas.db:com.talvatia.pay.service.phone:com.king.zxing"
RES_ARGS=()
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
for aar in $T/aars/*/; do
  name=$(basename "$aar")
  dest=$T/classes
  case "$name" in monitor-*|espresso-*) dest=$T/test-aar-classes ;; esac
  if [ ! -f "$dest/.unzipped-$name" ]; then
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    touch "$dest/.unzipped-$name"
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    if [ "$dest" = "$T/classes" ]; then RES_ARGS+=(-S "$aar/res"); fi
  fi
  if [ "$dest" = "$T/classes" ] && [ -f "$aar/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done

# aapt v1 fixes in the unpacked copies: constraintlayout 2.x gives framework attributes a format
# again inside its styleables, and newer AARs declare ids with an <id> tag
for v in $T/aars/*/res/values/values.xml; do
  sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g; s/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' "$v"
done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$PKGS"

# The Java files in the build (all but pom.xml's excludes), for kotlinc to resolve against: it
# compiles only the .kt files that pom.xml lists
rm -rf $T/java-src && mkdir -p $T/java-src
{ grep -oE '<exclude>[^<]*</exclude>' pom.xml || true; } | sed -E 's|</?exclude>||g; s/[.$]/\\&/g; s/\*/.*/g' > $T/java-excludes.txt
(cd src/main/java && find . -name '*.java' | sed 's|^\./||' | grep -vxf ../../../$T/java-excludes.txt \
  | xargs cp --parents -t ../../../$T/java-src/)

ROOT=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$ROOT/$T/resources.ap_
android_merged_assets=$ROOT/src/main/assets
android_custom_package=com.talvatia.pay.saas
PROPS
