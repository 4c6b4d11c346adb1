#!/usr/bin/env bash
# Prepares what kotlinc and javac compile (run by Maven in generate-sources):
#  1. the AARs' classes (unzipped into target/classes, or target/test-classes for the tests' own) and resources,
#  2. the R classes, made by Debian's aapt from src/main/res, the manifest and the AARs' resources,
#  3. target/gen/java: src/main/java less the sources listed in build/sources-left-out.txt, plus stubs/java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/gen
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar" "$GEN/r"

# 1. AARs
for aar in "$T"/aars/*.aar; do
  dir="$T/aar/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' >/dev/null 2>&1
    done
    # Debian's aapt is older than these AARs: it knows ids only as <item type="id">, and takes no format on android: attributes
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
done

# the test libraries' AARs (Robolectric's androidx.test) go to the test classes
mkdir -p "$T/test-classes"
for aar in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  unzip -p "$aar" classes.jar > "$T/test-aar.jar" && unzip -qo "$T/test-aar.jar" -d "$T/test-classes" -x 'META-INF/*' 2>/dev/null || true
done
rm -f "$T/test-aar.jar"

# 2. R classes and the resource table Robolectric reads
res_args=(-S src/main/res)
packages=$(grep -v '^#' build/r-packages.txt | sed '/^$/d')
for dir in "$T"/aar/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
stamp="$T/resources.ap_"
if [ ! -f "$stamp" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml build/r-packages.txt -newer "$stamp" -print -quit)" ]; then
  rm -rf "$GEN/r"; mkdir -p "$GEN/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$FRAMEWORK" \
    -J "$GEN/r" --extra-packages "$(echo $packages | tr ' ' ':')" -F "$stamp"
fi
mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$stamp
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
PROPS

# 3. the sources in the build
rm -rf "$GEN/java"; mkdir -p "$GEN/java"
grep -v '^#' build/sources-left-out.txt | sed '/^$/d' > "$T/left-out.lst" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | grep -vxF -f "$T/left-out.lst" > "$T/in-build.lst" || true
tar -C src/main/java -cf - -T "$T/in-build.lst" | tar -C "$GEN/java" -xf -
[ -d stubs/java ] && tar -C stubs/java -cf - . | tar -C "$GEN/java" -xf -
exit 0
