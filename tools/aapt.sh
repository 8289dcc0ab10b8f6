#!/bin/bash
# Called by exec-maven-plugin (generate-sources) after maven-dependency-plugin listed every AAR in $T/aars.txt.
# usage: tools/aapt.sh <target dir> <android-all jar>    needs: aapt, android-framework-res (apt), unzip, perl, JDK
set -euo pipefail
T=$1 AA=$2 FW=/usr/share/android-framework-res/framework-res.apk
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p "$T/classes/com/android/tools" "$T/generated-sources/r" "$T/fwx/res/values" "$T/res"

# 1. unzip every AAR to $T/aar/<name>/ and put its classes on the class path: classes.jar + libs/*.jar -> target/classes
rm -rf "$T/aar"; mkdir -p "$T/aar"; for a in $(tr : ' ' < "$T/aars.txt"); do unzip -qo "$a" -d "$T/aar/$(basename "$a" .aar)"; done
for j in "$T"/aar/*/classes.jar "$T"/aar/*/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi; done

# 2. aapt v1 cannot read some aapt2-era resource syntax: rewrite copies (app res copied, AAR res already copies)
rm -rf "$T/res/app" "$T/res/stubs" && cp -r src/main/res "$T/res/app" && cp -r stubs/res "$T/res/stubs"
RES="$T/res/app $T/res/stubs $(ls -d "$T"/aar/*/res)"
find $RES -name '*.xml' -print0 | xargs -0 sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find $RES -name '*.xml' -not -path '*/values*' -print0 | xargs -0 sed -i 's#"@id/#"@+id/#g'   # forward id refs
for v in $(grep -l '<macro ' $(find $RES -path '*/values*' -name '*.xml') || true); do   # inline <macro>s
  V=$v perl -0777 -i -pe 'BEGIN { local $/; open F, "<", $ENV{V}; $t = <F>; $m{$1} = $2 while $t =~ m#<macro name="([^"]+)">([^<]*)</macro>#g }
    s#\s*<macro name="[^"]+">[^<]*</macro>##g; s#\@macro/(\w+)#$m{$1}#g' $(grep -rl -e '@macro/' -e '<macro ' "${v%/res/*}/res")
done

# pin the first commit's resource ids (R$*.java) for every app resource that exists
perl tools/public-xml.pl "src/main/java/${PKG//.//}" "$T/res/app" > "$T/res/app/values/public.xml"

# 3. framework resources newer than API 29 (android:lStar, @android:color/system_*, ...): an extra "android"
#    package (id 0x01, aapt -x) with the real public ids read from android.R$* in the SDK 35 android-all jar
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' > "$T/fwx/have"
javap -cp "$AA" -constants 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$string' 'android.R$bool' \
    'android.R$integer' 'android.R$id' | awk -v have="$T/fwx/have" '
  BEGIN { while ((getline l < have) > 0) h[l] = 1; print "<resources>" }
  /^public final class android.R\$/ { t = $4; sub(/.*\$/, "", t) }
  / static final int .* = -?[0-9]+;/ { n = $5; v = $7; sub(/;/, "", v); if (h[t "/" n]) next
    d["attr"] = "<attr name=\"" n "\"/>";                d["color"] = "<color name=\"" n "\">#000</color>"
    d["dimen"] = "<dimen name=\"" n "\">0dp</dimen>";    d["string"] = "<string name=\"" n "\"/>"
    d["bool"] = "<bool name=\"" n "\">false</bool>";     d["integer"] = "<integer name=\"" n "\">0</integer>"
    d["id"] = "<item type=\"id\" name=\"" n "\"/>"
    printf "%s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d[t], t, n, v }
  END { print "</resources>" }' > "$T/fwx/res/values/values.xml"
echo '<manifest package="android"/>' > "$T/fwx/AndroidManifest.xml"
aapt package -f -x -M "$T/fwx/AndroidManifest.xml" -S "$T/fwx/res" -F "$T/fwx.apk"

# assets: the app's and every library's (e.g. libphonenumber's metadata), in one folder for aapt -A
rm -rf "$T/assets"; mkdir -p "$T/assets"; for d in src/main/assets "$T"/aar/*/assets; do if [ -d "$d" ]; then cp -r "$d/." "$T/assets/"; fi; done

# 4. R.java (app + every library package that has an R.txt; non-final ids) and the binary resource apk
LIBS=$( (echo com.mapbox.maps; for d in "$T"/aar/*/; do if [ -s "$d/R.txt" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; fi; done) | sort -u | paste -sd:)
aapt package -f -m --non-constant-id --auto-add-overlay -M src/main/AndroidManifest.xml $(printf -- '-S %s ' $RES) \
  -A "$T/assets" -I "$FW" -I "$T/fwx.apk" --extra-packages "$LIBS" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" 2>&1 | { grep -v -e '^ResourceType W' -e 'Package not found for resource #0101' || true; }
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)

# 5. Robolectric (binary resources) reads these three keys from the test class path
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$T/resources.ap_" "$PKG" > "$T/classes/com/android/tools/test_config.properties"
