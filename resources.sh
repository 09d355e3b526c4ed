#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources) inside target/: unpacks the AARs that
# copy-dependencies left in aar/, puts their classes on the class paths and compiles
# src/main/res with Debian's aapt into resources.ap_ and the libraries' R classes.
set -e
src=${1:?project dir}
for f in aar/*/*.aar; do d=${f%.aar}; rm -rf "$d"; unzip -qo "$f" -d "$d"; done
for d in aar/main/*/; do [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d classes; done
for d in aar/test/*/; do [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d test-classes; done
# Two spellings that aapt v1 rejects.
sed -i -E 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g; /<attr[^>]*name="android:/ s/ format="[^"]*"//' aar/main/*/res/values*/*.xml
res=() pkgs=com.rendavex
for d in aar/main/*/; do
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx/cardview/R.java is committed.
  [ "$p" = androidx.cardview ] || pkgs=$pkgs:$p
done
mkdir -p generated-sources/aapt
aapt package -f -m --auto-add-overlay --non-constant-id -M "$src/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$src/src/main/res" "${res[@]}" \
  -F resources.ap_ -J generated-sources/aapt --extra-packages "$pkgs"
# com/rendavex/R.java is committed.
rm generated-sources/aapt/com/rendavex/R.java
