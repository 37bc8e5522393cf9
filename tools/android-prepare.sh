#!/bin/sh
# Unpacks the classes of every .aar on the class path into target/classes and compiles
# the app's resources, with those of the libraries, into R.java and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
out=target/aar
mkdir -p "$out" target/classes target/generated-sources/r
res="-S src/main/res -S target/res-compat"
# android:lStar is newer than the framework that aapt reads: libraries get a local stand-in attribute.
mkdir -p target/res-compat/values
echo '<resources><attr name="android_lStar" format="float"/></resources>' > target/res-compat/values/attrs.xml
pkgs=""
for aar in $(tr ':' '\n' < target/classpath.txt | grep '\.aar$'); do
    name=$(basename "$aar" .aar)
    dir="$out/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && (cd "$dir" && unzip -qo "$aar")
        [ -f "$dir/classes.jar" ] && (cd target/classes && unzip -qo "../../$dir/classes.jar" -x 'META-INF/*' 2> /dev/null)
        # Kotlin finds a library's top-level functions (such as core-ktx's SharedPreferences.edit) by its module file.
        [ -f "$dir/classes.jar" ] && (cd target/classes && unzip -qo "../../$dir/classes.jar" 'META-INF/*.kotlin_module' 2> /dev/null || true)
        # aapt 1 reads neither <id name=".."/> in values nor a format on a framework attribute.
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
            -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
            -e 's|<attr name="android:lStar"/>|<attr name="android_lStar"/>|g' {} +
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
        res="$res -S $dir/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        pkgs="$pkgs${pkgs:+:}$pkg"
    fi
done
aapt package -f -m --auto-add-overlay ${pkgs:+--extra-packages $pkgs} -J target/generated-sources/r \
    -M src/main/AndroidManifest.xml $res -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
