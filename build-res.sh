#!/usr/bin/env bash
# Unpacks the aars that Maven copied to target/aar into target/classes, links the app's and the
# libraries' resources with Debian's aapt into target/resources.ap_, and compiles the libraries' R
# classes. The app keeps its own committed R (src/main/java/com/yq/diary/R.java).
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar-x r && mkdir -p aar-x r classes
res=() pkgs=()
for aar in aar/*.aar; do
  d=aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J r -F resources.ap_
rm r/com/yq/diary/R.java
javac -nowarn --release 8 -d classes $(find r -name R.java)
