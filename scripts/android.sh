#!/bin/bash
# Android build steps that Maven has no plugin for (called by pom.xml in generate-sources):
# unpacks the AARs (classes into target/classes, test-only ones into target/test-classes),
# makes R and the resource APK with Debian's aapt (v1), lists AppJoint's service providers, and
# writes Robolectric's test config.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

res_args=()
packages=(com.dorrito.keep com.dorrito.lock com.bribevex.news.feed com.renrimex.mjadsdk
          com.dorrito.analytics com.qq.e com.kwad.sdk)
for aar in $T/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  out=$T/classes
  [ -e "$T/aars/main/$name.aar" ] || out=$T/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  done
  # The support library is there for its classes (SmartRefreshLayout's supertypes); AndroidX has its res.
  case $name in support-*) continue ;; esac
  if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects three aapt2 habits: rewrite them in the unpacked copy.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ "$out" = "$T/classes" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" -I "$FRAMEWORK" -J $T/generated-sources/r --custom-package com.dorrito.sdwifi \
  --extra-packages "$extra" -F $T/resources.ap_

# AppJoint's build step (its Gradle plugin is not served): each @ServiceProvider class is listed
# under the interfaces it implements, where the AppJoint stand-in (stubs/) finds it.
rm -rf $T/classes/META-INF/services && mkdir -p $T/classes/META-INF/services
grep -rl --include=*.java '@ServiceProvider' $T/app-src | while read -r src; do
  pkg=$(sed -n 's/^package \([^;]*\);.*/\1/p' "$src")
  for type in $(sed -n 's/.*class .* implements \([^{]*\).*/\1/p' "$src" | tr ',' ' '); do
    fq=$(sed -n "s/^import \(.*\.$type\);.*/\1/p" "$src")
    echo "$pkg.$(basename "$src" .java)" >> $T/classes/META-INF/services/${fq:-$pkg.$type}
  done
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorrito.sdwifi
PROPS
