#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ plus the res/ of every unpacked AAR.
# Produces: <out>/r/**/R.java (one R per AAR package, sharing the app's id space)
#           <out>/resources.ap_ (binary resources and manifest, for Robolectric)
# The hand-written com/fenbenor/app/R.java is compiled instead of aapt's; every id in it must match.
# usage: aapt-res.sh <src/main dir> <unpacked-aar-dir> <out-dir>
set -euo pipefail
shopt -s nullglob
main=$1; aars=$2; out=$3
fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$out/r" "$out/libres"; mkdir -p "$out/r" "$out/libres"
res_args=(-S "$main/res")
pkgs=()
for d in "$aars"/*/; do
  if [ -d "$d/res" ]; then
    # aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/> (aapt 1 rejects it)
    lib="$out/libres/$(basename "$d")"; cp -r "${d%/}/res" "$lib"
    { grep -rlZ '<id name=' "$lib" || true; } | xargs -0r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
    # framework-res.apk is API 29: drop -v30+ folders and the API 31 attr android:lStar
    find "$lib" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    { grep -rlZ 'android:lStar' "$lib" || true; } | xargs -0r sed -i '/<attr name="android:lStar"\s*\/>/d'
    python3 "$(dirname "$0")/fix-libres.py" "$lib"
    res_args+=(-S "$lib")
  fi
  [ -f "$d/AndroidManifest.xml" ] && pkgs+=("$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')")
done
pkgs+=(cn.torsavo.ui.appcompat)  # the app's own view kit reads its colours through this R
extra=$( { printf "%s\n" "${pkgs[@]}" | grep -v "^$" | sort -u | paste -sd: ; } || true)
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$main/AndroidManifest.xml" -I "$fw" "${res_args[@]}" $( [ -d "$main/assets" ] && echo -A "$main/assets" ) \
  ${extra:+--extra-packages "$extra"} -J "$out/r" -F "$out/resources.ap_"
app_pkg=$(tr '\n' ' ' < "$main/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
rel=${app_pkg//.//}/R.java
if [ -f "$main/java/$rel" ]; then
  norm() { perl -ne '$t=$1 if /^\s*public static (?:final )?class (\w+)/; if (/static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/) { my ($n,$v)=($1,$2); $v=hex($v) if $v=~/^0x/; print "$t.$n=$v\n" }' "$1" | sort; }
  missing=$(comm -23 <(norm "$main/java/$rel") <(norm "$out/r/$rel") || true)
  if [ -n "$missing" ]; then echo "hand-written $rel disagrees with aapt ids:" >&2; echo "$missing" >&2; exit 1; fi
  rm "$out/r/$rel"
fi
