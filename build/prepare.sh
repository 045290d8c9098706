#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, from the project's root:
# 1. links the files that build/sources/*.txt bring in into target/src-in, the only Java/Kotlin source root
#    of src/main/java that the compilers see, so a file left out is never read;
# 2. unpacks the classes of the AARs that the dependency plugin copied onto the classpath;
# 3. compiles the AARs' resources and src/main/res with aapt2, links them against Debian's framework-res
#    into target/resources.ap_ and writes the R classes;
# 4. writes the test_config.properties that Robolectric reads.
#
# A list line is an Ant-style path under src/main/java ("com/x/**" for a whole tree, "com/x/*.java",
# "com/x/A.java"); a line that starts with "!" takes files out again; "#" starts a comment.
set -euo pipefail
shopt -s globstar nullglob
cd "$(dirname "$0")/.."

T=target
SRC=src/main/java
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The R classes that the code imports besides the manifest package's.
CODE_R_PACKAGES="com.taltevo.android.vendor.module.aclink com.taltevo.android.sdk com.taltevo.android.sdk.widget
com.taltevo.android.sdk.message com.taltevo.android.pay"

mkdir -p $T/src-in $T/classes $T/test-classes $T/aar $T/aapt $T/generated-sources/r $T/test-config/com/android/tools

# 1. Brought-in sources.
declare -A want=()
lines=$(cat build/sources/*.txt 2>/dev/null | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$' || true)
while read -r line; do
    [ -z "$line" ] || [ "${line:0:1}" = "!" ] && continue
    for f in $SRC/$line; do
        case "$f" in *.java|*.kt) [ -f "$f" ] && want["${f#$SRC/}"]=1 ;; esac
    done
done <<< "$lines"
while read -r line; do
    [ "${line:0:1}" = "!" ] || continue
    for f in $SRC/${line:1}; do k=${f#$SRC/}; unset 'want[$k]'; done
done <<< "$lines"
for f in "${!want[@]}"; do
    link=$T/src-in/$f
    if [ ! -L "$link" ]; then
        mkdir -p "$(dirname "$link")"
        ln -sf "$PWD/$SRC/$f" "$link"
    fi
done
while IFS= read -r -d '' link; do
    f=${link#$T/src-in/}
    [ -n "${want[$f]:-}" ] || rm -f "$link"
done < <(find $T/src-in -type l -print0)
find $T/src-in -type d -empty -delete 2>/dev/null || true
mkdir -p $T/src-in
echo "prepare: ${#want[@]} source files brought in"

# 2. The AARs' classes: main ones into target/classes, test ones into target/test-classes.
unpack() { # aar, classes dir
    local aar=$1 name dir
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
            # Kotlin finds a library's top-level functions (viewModels, bundleOf, ...) through its module file.
            unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true
        done
        touch "$dir"
    fi
}
for aar in $T/aars/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/test-aars/*.aar; do unpack "$aar" $T/test-classes; done

# 3. Resources.
zips=()
packages=$CODE_R_PACKAGES
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    if [ -d "$dir/res" ]; then
        zip=$T/aapt/$name.zip
        [ "$zip" -nt "$dir" ] || aapt2 compile --dir "$dir/res" -o "$zip"
        zips+=(-R "$zip")
    fi
done
if [ -d src/main/res ]; then
    # Compiled again only when a file under res changed.
    if [ ! -f $T/aapt/app.zip ] || [ -n "$(find src/main/res -newer $T/aapt/app.zip -print -quit)" ]; then
        rm -f $T/aapt/app.zip
        aapt2 compile --dir src/main/res -o $T/aapt/app.zip
    fi
    zips+=(-R $T/aapt/app.zip)
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
# The app's id is the one the code names (StaticUtils.getPackageName()); its classes and R stay in
# com.taltevo.android, as Gradle's applicationId does it.
sed 's/package="com.taltevo.android"/package="com.taltevo.android.fcvcpark"/' src/main/AndroidManifest.xml > $T/AndroidManifest.xml
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest $T/AndroidManifest.xml --custom-package com.taltevo.android \
    --java $T/generated-sources/r --auto-add-overlay "${assets[@]}" "${zips[@]}"

# Every other package gets an R whose classes extend the app's, so that one set of ids (and the AARs'
# compiled references to them) resolves under each name.
APP_R=$T/generated-sources/r/com/taltevo/android/R.java
sed -i 's/public static final class/public static class/' $APP_R
kinds=$(sed -n 's/^  public static class \([a-z]*\) {/\1/p' $APP_R)
for pkg in $(echo $packages | tr ' ' '\n' | sort -u); do
    [ "$pkg" = com.taltevo.android ] && continue
    out=$T/generated-sources/r/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for kind in $kinds; do
            echo "  public static final class $kind extends com.taltevo.android.R.$kind {}"
        done
        echo "}"
    } > "$out"
done

# 4. Robolectric's config.
cat > $T/test-config/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.taltevo.android
EOF
