#!/bin/sh
# Runs during the build (generate-sources). Unpacks each AAR that Maven copied and puts its
# classes.jar on the class path (target/classes; the test-only androidx.test ones in
# target/test-classes), then runs Debian's aapt: it writes R.java (the app's package and each AAR's
# package that has resources) and the resources package that Robolectric loads, named in
# com/android/tools/test_config.properties.
# Arguments: framework-res.apk, the folder of copied AARs, the R.java folder, the build folder.
set -e
FW=$1; AARS=$2; RDIR=$3; TARGET=$4
RES="-S src/main/res"
PKGS=""
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
for f in "$AARS"/*.aar; do
    d="${f%.aar}"
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$f")
    case "$(basename "$d")" in
        *.monitor|*.espresso-idling-resource) out="$TARGET/test-classes" ;;
        *) out="$TARGET/classes" ;;
    esac
    [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar" && rm -rf META-INF)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES="$RES -S $d/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
EXTRA=""
[ -n "$PKGS" ] && EXTRA="--extra-packages ${PKGS#:}"
aapt package -f -m --auto-add-overlay $EXTRA -M src/main/AndroidManifest.xml $RES -A src/main/assets \
    -I "$FW" -J "$RDIR" -F "$TARGET/resources.ap_"
CONF="$TARGET/test-classes/com/android/tools"
mkdir -p "$CONF"
cat > "$CONF/test_config.properties" <<CONF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_merged_assets=$(pwd)/src/main/assets
android_custom_package=com.melnevik.gpoint
CONF
