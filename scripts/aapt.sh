#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs Maven copied into aars/ and test-aars/,
# puts their classes where javac and surefire see them (test AARs into test-classes), and runs aapt
# once over the app's and the libraries' resources, giving R.java for every package in r/ and the
# resource package resources.ap_ that Robolectric reads. aapt v1 rejects <id name="x"/> in values
# files, so those become <item type="id" name="x"/>.
set -e
app=$1
framework=$2
rm -rf aar r
mkdir -p aar r classes test-classes
for f in aars/*.aar test-aars/*.aar; do
    [ -f "$f" ] && unzip -qo "$f" -d "aar/$(basename "$f" .aar)"
done
res=()
packages=""
for d in aar/*; do
    out=classes
    [ -f "test-aars/$(basename "$d").aar" ] && out=test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$out"
    done
    [ "$out" = classes ] || continue
    if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    p=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && packages="$packages:$p"
done
aapt package -f -m --auto-add-overlay -M "$app/AndroidManifest.xml" -I "$framework" \
    -S "$app/res" "${res[@]}" -A "$app/assets" -J r -F resources.ap_ --extra-packages "${packages#:}"
