#!/usr/bin/env bash
# Build step called by the pom (generate-sources): unpacks the AARs that Maven resolved, puts their
# classes on the class paths, makes R and the resource apk with Debian's aapt, and writes the
# config from which Robolectric loads the app's manifest and resources.
set -euo pipefail
t=$PWD/target

# unpack LIST DIR: each AAR named in LIST into its own folder, its jars' classes into DIR
unpack() {
    tr ':' '\n' < "$t/$1-aars.txt" | while read -r aar; do
        [ -n "$aar" ] || continue
        d=$t/aars/$1/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
rm -rf "$t/aars" && mkdir -p "$t/aars/main" "$t/aars/test"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
unpack main "$t/classes"
unpack test "$t/test-classes"

# The old aapt cannot read some of the libraries' resources as they come
res=() packages=()
for d in "$t"/aars/main/*; do
    packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    [ -d "$d/res" ] || continue
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[^/>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -A src/main/assets "${res[@]}" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -J "$t/generated-sources/r" -F "$t/gctools.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/gctools.ap_
android_custom_package=de.calvovex.gctools
EOF
