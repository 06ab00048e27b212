#!/usr/bin/env bash
# Called by the pom in generate-sources, once maven-dependency-plugin has copied the AARs into
# target/aar/main and target/aar/test. Puts each AAR's classes on the class path, links the app's
# resources with every AAR's res/ through Debian's aapt into R classes and target/resources.ap_,
# and tells Robolectric where the manifest and the linked resources are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
rm -rf "$target/aar/res" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar/res" "$target/generated-sources/r"

# unpack AAR FOLDER: its classes.jar and libs/*.jar into FOLDER
unpack() {
    local dir=$target/aar/x/$(basename "$1" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    aar=$dir
}

res_args=(-S src/main/res)
packages=com.raldator.countdown.ui
for file in "$target"/aar/main/*/*.aar; do
    unpack "$file" "$target/classes"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res=$target/aar/res/$(basename "$aar")
        cp -r "$aar/res" "$res"
        # aapt1 syntax: no <id name=".."/> in values, no format on a redefined android: attr
        find "$res" -name '*.xml' -path '*values*' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
        res_args+=(-S "$res")
    fi
    case "$package" in
        ''|androidx.lifecycle.runtime|androidx.lifecycle.viewmodel.savedstate) ;;
        *) packages=$packages:$package ;;
    esac
done
for file in "$target"/aar/test/*/*.aar; do
    unpack "$file" "$target/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.vr9.cv62.tvl
PROPS
