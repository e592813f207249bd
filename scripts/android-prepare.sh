#!/bin/bash
# Run by Maven at generate-sources (pom.xml). Maven copies the AARs to target/aar/{main,test} but
# puts none on a class path, so this unpacks them: their classes go to target/classes (test-only
# ones to target/test-classes), their res/ folders go to aapt beside src/main/res. aapt makes the
# R classes of the app, its own packages and every library, the resource package that Robolectric
# loads, and R2 (the same ids, for ButterKnife) of com.brivelin.base.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OWN_PACKAGES="com.brivelin.base:cn.brivelin.map"

rm -rf "$T/aar/unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar/unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

res_args=()
packages=$OWN_PACKAGES
unpack() { # $1 = aar, $2 = classes dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$T/aar/unpacked/$name
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 can't parse the aapt2 form <id name="x"/> in values files,
        # Nor a format given again to an android: attribute.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        # Nor a layout's reference to an id that the same file declares further down.
        find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res_args+=(-S "$dir/res")
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
}
for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do
    [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$packages" -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/app.ap_"

sed 's/public final class R {/public final class R2 {/' \
    "$T/generated-sources/r/com/brivelin/base/R.java" > "$T/generated-sources/r/com/brivelin/base/R2.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.zentadex.erp
EOF
