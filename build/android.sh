#!/usr/bin/env bash
# The Android steps that Maven has no plugin for: puts the libraries' AAR classes on the class path,
# merges the manifests, makes R and the resources APK with Debian's aapt and writes Robolectric's
# test_config.properties.
# Usage: android.sh <project dir> <build dir> <framework-res.apk> <manifest merger class path>
set -euo pipefail
base=$1; out=$2; android_jar=$3; merger_cp=$4
x=$out/aar/x
mkdir -p "$x" "$out/classes" "$out/test-classes/com/android/tools" "$out/merged" "$out/generated-sources/r"

# Expands one AAR: its classes (and libs/*.jar) go to $2, its res/ is fixed for aapt 10.
expand() {
    local aar=$1 classes=$2 dir
    dir=$x/$(basename "$aar" .aar)
    [ -f "$dir/.done" ] && return 0
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
            's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{(<attr\s[^>]*?)format="[^"]*"\s*(name="android:[^"]*")}{$1$2}g; s{(<attr\s[^>]*?name="android:[^"]*")\s*format="[^"]*"}{$1}g' {} +
    fi
    touch "$dir/.done"
}

libs=(); res=(); pkgs=()
for aar in "$out"/aar/main/*.aar; do
    expand "$aar" "$out/classes"
    dir=$x/$(basename "$aar" .aar)
    libs+=("$dir/AndroidManifest.xml")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        res+=(-S "$dir/res")
        # androidx.cardview.R is committed with fixed ids; no other copy is made.
        [ "$pkg" != "androidx.cardview" ] && pkgs+=("$pkg")
    fi
done
for aar in "$out"/aar/test/*.aar; do
    # Test-only AARs (those that are not main ones) go to the test class path.
    [ -f "$out/aar/main/$(basename "$aar")" ] || expand "$aar" "$out/test-classes"
done

rm -f "$out"/classes/module-info.class "$out"/test-classes/module-info.class

manifest=$out/merged/AndroidManifest.xml
if [ ! -f "$manifest" ] || [ "$base/src/main/AndroidManifest.xml" -nt "$manifest" ]; then
    java -cp "$merger_cp" com.android.manifmerger.Merger --main "$base/src/main/AndroidManifest.xml" \
        --libs "$(IFS=:; echo "${libs[*]}")" --property PACKAGE=dorberix.copiosus \
        --remove-tools-declarations --log WARNING --out "$manifest"
fi

gen=$out/generated-sources/r
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$android_jar" -S "$base/src/main/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$out/resources.ap_"
find "$gen" -name R.java > "$out/r-sources.txt"
javac -nowarn -d "$out/classes" @"$out/r-sources.txt"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=dorberix.copiosus
EOF
