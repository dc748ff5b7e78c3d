#!/bin/sh
# Maven puts no AAR on a class path: this unpacks those in target/aar onto it, then makes R and the
# resource apk that Robolectric reads with Debian's aapt.
set -e
cd "$(dirname "$0")/target"
rm -rf aar-unpacked
mkdir -p aar-unpacked classes test-classes/com/android/tools generated-sources/r
libraries_res=""
for aar in aar/*.aar; do
    dir=aar-unpacked/$(basename "$aar" .aar)
    unzip -q "$aar" -d "$dir"
    case "$dir" in
        */monitor-*|*/espresso-idling-resource-*) classes=test-classes ;;
        *) classes=classes
           if [ -d "$dir/res" ]; then libraries_res="$libraries_res -S $dir/res"; fi ;;
    esac
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $libraries_res \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coreui:android.support.fragment:android.support.graphics.drawable \
    -F resources.apk
echo "android_resource_apk=$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
