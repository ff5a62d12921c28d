#!/usr/bin/env bash
# Usage: aapt.sh <basedir> <builddir> <framework-res.apk> <java.home>
# 1. copies src/main/java, less the files that excluded-sources.txt lists, to target/app-src
# 2. puts classes.jar (+ libs/*.jar) of every copied AAR on the class path
#    (main AARs -> target/classes, test-only AARs -> target/test-classes)
# 3. runs aapt once over the app's res and every AAR's res: R.java for the app package and
#    (--extra-packages) each AAR package, and target/resources.ap_ that Robolectric loads.
set -euo pipefail
BASE="$1"; BUILD="$2"; FW="$3"; JH="$4"
JAR="$JH/bin/jar"
GEN="$BUILD/generated-sources/aapt"
SRC="$BUILD/app-src"
mkdir -p "$GEN" "$BUILD/classes" "$BUILD/test-classes"

rm -rf "$SRC"; cp -r "$BASE/src/main/java" "$SRC"
(cd "$SRC" && grep -v '^\s*\(#\|$\)' "$BASE/excluded-sources.txt" | while read -r pat; do
  # shellcheck disable=SC2086
  rm -rf $pat
done)

for kind in main test; do
  for a in "$BUILD"/aars/$kind/*.aar; do
    [ -f "$a" ] || continue
    x="${a%.aar}"
    if [ ! -d "$x" ] || [ "$a" -nt "$x" ]; then
      rm -rf "$x"; mkdir -p "$x"; (cd "$x" && "$JAR" xf "$a")
    fi
  done
done

extract_jars() { # <aar dir> <dest>
  local d="$1" dest="$2" j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$dest" && "$JAR" xf "$j")
  done
  rm -rf "$dest/META-INF/MANIFEST.MF"
}

# aapt v1 cannot read some things that aapt2-built AARs hold; rewrite the unpacked copies:
#  <id name="x"/> -> <item type="id" name="x"/>; drop format= from styleables' android: attrs
sanitize_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:([^"]*)"#<attr name="android:\1"#g' \
    -e 's#<attr name="android:([^"]*)" format="[^"]*"#<attr name="android:\1"#g' {} +
}

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$BUILD"/aars/main/*/; do
  [ -d "$d" ] || continue
  d="${d%/}"
  extract_jars "$d" "$BUILD/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    sanitize_res "$d/res"
    RES_ARGS+=(-S "$d/res")
    [ -n "$pkg" ] && PKGS+=("$pkg")
  fi
done
for d in "$BUILD"/aars/test/*/; do
  [ -d "$d" ] && extract_jars "${d%/}" "$BUILD/test-classes"
done

# aapt v1 rejects forward @id/ references that aapt2 accepts: declare every AAR layout id once
EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then
  IDS="$BUILD/aar-ids/res/values"; mkdir -p "$IDS"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$BUILD"/aars/main/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u \
      | sed 's#.*#  <item type="id" name="&"/>#'
    echo '</resources>'; } > "$IDS/ids.xml"
  RES_ARGS+=(-S "$BUILD/aar-ids/res")
  EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
fi
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" -F "$BUILD/resources.ap_" \
  "${EXTRA[@]}"
