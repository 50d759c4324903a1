#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks each AAR that Maven copied to
# target/aars/{main,test}, puts its classes where javac and the tests find them,
# then links src/main/res with every AAR's res/ through Debian's aapt into R.java
# and the resource package that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/unpacked"
res_args=()
packages=()
for scope in main test; do
  out=$target/classes
  [ "$scope" = test ] && out=$target/test-classes
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    # the test folder repeats the main AARs: only the test-only ones are taken there
    [ "$scope" = test ] && [ -e "$target/aars/main/$(basename "$aar")" ] && continue
    dir=$target/unpacked/$scope/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" 
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
    fi
    if [ "$scope" = main ] && [ -f "$dir/AndroidManifest.xml" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'com.melravel.melravel' | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" \
  -I "$framework" \
  "${assets[@]}" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

# Robolectric reads where the manifest and the resource package are from this file
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=target/resources.ap_
android_custom_package=com.melravel.melravel
EOF
