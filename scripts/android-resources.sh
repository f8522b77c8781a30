#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpacks the AARs that Maven copied to target/aar and
# puts their classes on the class path, generates the T_<rrggbb> theme styles SplashActivity can
# store, and lets aapt make the R classes (app and AARs) and the resource package Robolectric loads.
set -euo pipefail
target=$1
framework=$2

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# Each colour channel is stored snapped to a multiple of 15: 18 values each, 5832 styles.
styles=$target/generated-res/values/theme_colors.xml
if [ ! -f "$styles" ]; then
    mkdir -p "$(dirname "$styles")"
    {
        echo '<?xml version="1.0" encoding="utf-8"?>'
        echo '<resources>'
        for r in $(seq 0 15 255); do
            for g in $(seq 0 15 255); do
                for b in $(seq 0 15 255); do
                    printf -v color '%02x%02x%02x' "$r" "$g" "$b"
                    echo "    <style name=\"T_$color\" parent=\"AppTheme\"><item name=\"colorPrimary\">#$color</item><item name=\"colorPrimaryDark\">#$color</item><item name=\"colorAccent\">#$color</item></style>"
                done
            done
        done
        echo '</resources>'
    } > "$styles"
fi

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res -S "$target/generated-res" "${res_args[@]}" \
    --extra-packages "$extra" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.improveshops.Delifast
PROPS
