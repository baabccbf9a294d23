#!/usr/bin/env bash
# Run by Maven at initialize, after the libraries of android-deps.txt were copied to target/deps:
# unpacks their classes onto the class paths, makes R and the resource apk with Debian's aapt,
# points Robolectric at them, and gives kapt a copy of the sources without the hand-written Hilt files.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r" "$T/kapt-src"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/generated-sources/r" "$T/kapt-src"

res=() packages=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in "$T/deps/$scope"/*; do
    case $f in
      *.jar) unzip -qo "$f" -d "$out" ;;
      *.aar)
        d=$T/aar/$(basename "$f" .aar)
        unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
        if [ $scope = main ]; then
          packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
          [ -d "$d/res" ] && res+=(-S "$d/res")
        fi ;;
    esac
  done
done
find "$T/classes" "$T/test-classes" -name module-info.class -delete

# aapt v1 knows neither <id name=…/> in values nor attributes newer than framework-res.apk (API 29).
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x01[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$T/framework-attrs.txt"
find "$T/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 perl -0pi -e '
  BEGIN { open my $fh, "<", "'"$T"'/framework-attrs.txt"; %known = map { chomp; ($_, 1) } <$fh>; }
  s/<id name=/<item type="id" name=/g;
  s{<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)}{$known{$1} ? $& : ""}ges;
  s{<attr name="android:(\w+)"[^>]*?(/>|>.*?</attr>)}{$known{$1} ? $& : ""}ges;'

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=hu.quanerex
EOF

(cd src/main/java && find . -type f ! -name '*ViewModel_Factory.java' ! -name '*ViewModel_HiltModules*.java' \
  -exec cp --parents {} "$T/kapt-src" \;)
