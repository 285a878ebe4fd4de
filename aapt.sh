#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR that it copied to target/aar, puts its classes
# in target/classes, and links its resources with the app's into the R classes and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
root=$PWD
mkdir -p target/classes target/generated-sources/r
res=() packages=()
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$root/$aar")
    if [ -f "$dir/classes.jar" ]; then (cd target/classes && jar xf "$root/$dir/classes.jar"); fi
    if [ -d "$dir/res" ]; then
        # Debian's aapt takes no <id name="..."/> tag.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
