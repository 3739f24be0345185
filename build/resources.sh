#!/usr/bin/env bash
# Build step run by Maven at generate-sources:
#  1. unzips every AAR that Maven copied to target/aars and puts its classes on the class path;
#  2. runs aapt over src/main/res and the AARs' res, generating R and the resource APK;
#  3. copies the classes of the build (build/sources.txt) into target/java-src.
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aars; classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r" "$target/java-src"

# support-compat first: androidx.core's copies of the classes they share must win
res_args=(); pkgs=()
for aar in $(ls "$aars"/*.aar | sort -t/ -k1 | awk '/support-compat/{print; next} {rest=rest" "$0} END{print rest}'); do
  name=$(basename "$aar" .aar); dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]
  done
  case "$name" in support-*) continue ;; esac
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done

extra=$(printf '%s\n' com.pelvoto.baselibrary com.zendenor.pelvoto.mcs.lib "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" "${assets[@]}"

# The classes of the build: each line of build/sources.txt is a file or folder under src/main/java
cd "$base/src/main/java"
rm -rf "$target/java-src"; mkdir -p "$target/java-src"
list=$(grep -v '^\s*\(#\|!\|$\)' "$base/build/sources.txt" | while read -r p; do
  if [ -d "$p" ]; then find "$p" -name '*.java'; else echo "$p"; fi
done | grep -vxFf <(grep '^!' "$base/build/sources.txt" | cut -c2-; echo '#') | sort -u || true)
[ -z "$list" ] || echo "$list" | xargs cp --parents -t "$target/java-src"

# The OAID SDK's native library stand-in, loaded by OaidHelper (stubs/native)
mkdir -p "$target/native"
gcc -shared -fPIC -o "$target/native/libnllvm1623827671.so" "$base/stubs/native/nllvm1623827671.c"
