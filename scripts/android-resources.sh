#!/usr/bin/env bash
# Android build step that Maven lacks: unpacks the AARs that maven-dependency-plugin copied (classes into the
# class folders, resources aside), links the app's and the libraries' resources with Debian's aapt into R.java
# and a resource APK, and writes the test_config.properties from which Robolectric reads them.
set -euo pipefail
B=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
U="$B/aar-unpacked"
rm -rf "$U" "$B/generated-sources/r"
mkdir -p "$U" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
unpack() { # folder of AARs, class folder
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | sort | while read -r aar; do
    d="$U/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    [ "$2" = "$B/classes" ] || rm -rf "$d/res"
  done
}
unpack "$B/aar" "$B/classes"
unpack "$B/aar-test" "$B/test-classes"
# Fix-ups for the old aapt: ids declared as <id>, formats given again for framework attributes, and
# Android 12's lStar that Android 10's framework lacks.
find "$U" -path '*/res/values*/*.xml' -print0 | xargs -0 sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
# Library packages whose R the source tree already holds keep that R.
own=$(grep -rhs '^package ' --include=R.java src/main/java | sed 's/package \(.*\);/\1/' | sort -u)
res=(); pkgs=()
for d in $(ls -d "$U"/*/ | sort); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    grep -qxF "$p" <<<"$own" || pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$FW" \
  -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$extra"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$B" && pwd)/resources.ap_
android_custom_package=ru.zenmerex.sianie
EOP
