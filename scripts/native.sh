#!/usr/bin/env bash
# Usage: native.sh <basedir> <builddir> <java.home>
# Builds the app's native audio engine for this machine: src/main/cpp/*.c -> target/native/
# libinstrument.so (DrumEngine) and libmegadrum.so (DrumPlayer), both from the same source.
set -euo pipefail
BASE="$1"; BUILD="$2"; JH="$3"
mkdir -p "$BUILD/native"
ls "$BASE"/src/main/cpp/*.c >/dev/null 2>&1 || exit 0
for lib in instrument megadrum; do
  gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" \
    -o "$BUILD/native/lib$lib.so" "$BASE"/src/main/cpp/*.c -lm -lpthread
done
# The host's stand-in for Android's liblog, loaded by the Robolectric host (src/host/cpp).
if ls "$BASE"/src/host/cpp/*.c >/dev/null 2>&1; then
  gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" \
    -o "$BUILD/native/libhostlog.so" "$BASE"/src/host/cpp/*.c
fi
