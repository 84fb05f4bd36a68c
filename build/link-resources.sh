#!/usr/bin/env bash
# Called by Maven (generate-sources) after the AARs are unpacked into $OUT/aars:
#  - unpacks every AAR that Maven copied into $OUT/aar-files;
#  - puts every AAR's classes.jar (and libs/*.jar) into $OUT/classes, on both compilers' class paths;
#  - compiles src/main/res and every AAR's res/ with aapt2 and links them into $OUT/resources.ap_,
#    pinning the ids of the committed src/main/java/com/alrivio/vow/R.java (stable ids);
#  - writes the libraries' R classes (not the app's own) and Robolectric's test_config.properties.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
OUT="${1:-$BASE/target}"
AARS="$OUT/aars"
GEN="$OUT/generated-sources/aapt"
WORK="$OUT/aapt"
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$WORK/flat" "$GEN"
rm -rf "$GEN"/* "$WORK"/flat/*
for aar in "$OUT"/aar-files/*.aar; do
    name="$(basename "$aar" .aar)"
    [ "$aar" -nt "$AARS/$name" ] || continue
    rm -rf "$AARS/$name" && mkdir -p "$AARS/$name" && unzip -qo "$aar" -d "$AARS/$name"
done

# Stable ids from the committed R.java: "com.alrivio.vow:type/name = 0x7f......".
awk '/public static final class/ { type = $5 }
     /public static final int/ { name = $5; id = $7; sub(/;/, "", id);
       printf "com.alrivio.vow:%s/%s = 0x%08x\n", type, name, id }' \
    "$BASE/src/main/java/com/alrivio/vow/R.java" > "$WORK/stable-ids.txt"

packages=()
overlays=()
for dir in "$AARS"/*/; do
    name="$(basename "$dir")"
    if [ "$name" = "webrtc-android-framework" ]; then
        # Only the autobahn WebSocket jar of this AAR is used; its own classes are not.
        unzip -qo "$dir/libs/autobanh.jar" -d "$OUT/classes"
        continue
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$OUT/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$OUT/classes"
    done
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$WORK/flat/$name.zip"
        overlays+=(-R "$WORK/flat/$name.zip")
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

app_res=()
if [ -d "$BASE/src/main/res" ]; then
    aapt2 compile --dir "$BASE/src/main/res" -o "$WORK/flat/app.zip"
    app_res=(-R "$WORK/flat/app.zip")
fi

extra="$(IFS=:; echo "${packages[*]}")"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt2 link -I "$OUT/android-link.jar" \
    --manifest "$BASE/src/main/AndroidManifest.xml" \
    --auto-add-overlay "${overlays[@]}" "${app_res[@]}" "${assets[@]}" \
    --stable-ids "$WORK/stable-ids.txt" \
    --java "$GEN" --extra-packages "$extra" --non-final-ids \
    -o "$OUT/resources.ap_"
# The app's own R is the committed one.
rm -f "$GEN/com/alrivio/vow/R.java"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.alrivio.vow
EOF
