#!/usr/bin/env bash
# Android build step (run by the pom at generate-sources): unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path (target/classes),
# makes com.modera.takso.R and each library's R with Debian's aapt, and writes the
# test_config.properties through which Robolectric finds the manifest and resources.
# Usage: android.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res_args=(); packages=()
for aar in "$out"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      if [ "$(unzip -p "$jar" | grep -ac 'android/support/v7/widget')" != 0 ]; then
        # built on the support library: point it at AndroidX's RecyclerView (Debian's jarjar)
        java -jar /usr/share/java/jarjar.jar process "$base/build/jetify.rules" "$jar" "$jar.x"
        mv "$jar.x" "$jar"
      fi
      unzip -qo "$jar" -x 'META-INF/*' -d "$out/classes"
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$extra" \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.modera.takso
PROPS
