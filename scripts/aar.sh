#!/bin/bash
# Unpacks the AARs that Maven copied, puts their classes on the class paths, fixes their values for
# Debian's aapt 10, writes the manifest with <uses-sdk>, and generates R for the app and every AAR package.
set -e
T="$1"; PKG="$2"; B="$(cd "$T/.." && pwd)"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
unpack() { # dir-with-aar classes-target
  local d="$1"; [ -f "$d/.done" ] && return 0
  (cd "$d" && unzip -qo ./*.aar)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*values*' -name '*.xml' -exec perl -0pi -e '
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
      s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g;
      s/android:lStar/android_lStar/g' {} +
  fi
  [ -d "$d/res" ] && find "$d/res" -path '*layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  touch "$d/.done"
}
for d in "$T"/aars/*/; do unpack "$d" "$T/classes"; done
for d in "$T"/test-aars/*/; do [ -d "$d" ] || continue; [ -d "$T/aars/$(basename "$d")" ] && continue; unpack "$d" "$T/test-classes"; done
# manifest with uses-sdk
sed 's|<application|<uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34"/>\n    <application|' \
  "$B/src/main/AndroidManifest.xml" > "$T/AndroidManifest.xml"
RES=(-S "$B/src/main/res"); EXTRA="com.syvetor.drama:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang:com.talratra.guang.base:com.talratra.guang.content:com.talratra.guang.content.base:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource"
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && EXTRA="$EXTRA:$p"
done
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay --no-crunch -M "$T/AndroidManifest.xml" -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$T/resources.ap_"
mkdir -p "$T/generated-sources/r/${PKG//.//}"
cat > "$T/generated-sources/r/${PKG//.//}/BuildConfig.java" <<J
package $PKG;
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$PKG";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
J
