#!/bin/sh
# Run by Maven in generate-sources (see pom.xml): puts the classes of the library AARs on the
# class paths, makes R.java for the app and each library package with Debian's aapt, packs the
# resources and assets into target/resources.ap_, and tells Robolectric where they are.
set -e
base=$1
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack <aar folder> <classes folder>; the test folder holds the main AARs too
    for aar in "$1"/*.aar; do
        if [ "$2" != "$target/classes" ] && [ -f "$target/aar/main/$(basename "$aar")" ]; then
            continue
        fi
        out=$target/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$out"
        mkdir -p "$out" "$2"
        unzip -q -o "$aar" -d "$out"
        for jar in "$out"/classes.jar "$out"/libs/*.jar; do
            if [ -f "$jar" ]; then
                unzip -q -o "$jar" -d "$2"
            fi
        done
    done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

set -- -S "$base/src/main/res"
packages=
for aar in "$target"/aar/main/*.aar; do
    out=$target/aar/unpacked/$(basename "$aar" .aar)
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        set -- "$@" -S "$out/res"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)
    case ":$packages:" in
        *":$package:"*) ;;
        *) packages=${packages:+$packages:}$package ;;
    esac
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" -A "$base/src/main/assets" \
    --extra-packages "$packages" "$@"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.obnotro.arithmeticandreasoning
EOF
