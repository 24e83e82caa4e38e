#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies left in target/aar-main
# and target/aar-test (their classes into target/classes and target/test-classes), then compiles and
# links the libraries' and the app's resources with aapt2 into target/resources.apk and the library
# R classes. The committed R.java stays the app's R: its ids are kept as stable ids, and the build
# fails when the link gives one of them another id.
set -euo pipefail
t=target
app=smart.wallpaper.sw.s23ultrawallpaper
rjava=src/main/java/smart/wallpaper/sw/s23ultrawallpaper/R.java
mkdir -p $t/aar $t/flat $t/classes $t/test-classes
libs=() pkgs=()
for kind in main test; do
  out=$t/classes
  [ $kind = test ] && out=$t/test-classes
  for aar in $t/aar-$kind/*.aar; do
    n=$(basename "$aar" .aar) d=$t/aar/$n
    [ $kind = test ] && [ -e $t/aar-main/$n.aar ] && continue
    if [ ! -d $d ]; then
      unzip -qo "$aar" -d $d
      for jar in $d/classes.jar $d/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out
      done
    fi
    [ $kind = test ] && continue
    if [ -d $d/res ]; then
      [ -f $t/flat/$n.zip ] || aapt2 compile --dir $d/res -o $t/flat/$n.zip
      libs+=(-R $t/flat/$n.zip)
    fi
    [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  done
done

# "type name 0xid" for each constant of R.java; in stable ids a style's underscores are dots.
awk '/static final class/ { type = $5 } /static final int/ { printf "%s %s 0x%08x\n", type, $5, $7 }' \
  $rjava > $t/R.java.txt
awk -v app=$app '{ name = $2; if ($1 == "style") gsub("_", ".", name); print app ":" $1 "/" name " = " $3 }' \
  $t/R.java.txt > $t/stable-ids.txt

rm -rf $t/flat/app.zip $t/generated-sources/r
mkdir -p $t/generated-sources/r
aapt2 compile --dir src/main/res -o $t/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  "${libs[@]}" -R $t/flat/app.zip --auto-add-overlay --stable-ids $t/stable-ids.txt -A src/main/assets \
  --java $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  --output-text-symbols $t/R.txt -o $t/resources.apk
rm $t/generated-sources/r/${app//.//}/R.java

moved=$(awk 'NR == FNR { want[$1 " " $2] = $3; next }
  ($2 " " $3) in want && want[$2 " " $3] != $4 { print $2 "/" $3 ": " $4 " in the link, " want[$2 " " $3] " in R.java" }' \
  $t/R.java.txt $t/R.txt)
if [ -n "$moved" ]; then
  echo "Resources whose ids differ from R.java:" >&2
  echo "$moved" >&2
  exit 1
fi
