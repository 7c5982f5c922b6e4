# Run by Maven (pom.xml): unpacks the AARs' classes into target/classes and
# compiles src/main/res with their resources through aapt into target/app.apk,
# keeping every id that the committed R classes give.
fw=/usr/share/android-framework-res/framework-res.apk
t=target/aar
rm -rf $t target/gen
mkdir -p $t/pub/values target/gen target/classes/com/android/tools
res= pkgs=
for f in target/dependency/*.aar; do
    d=$t/$(basename $f .aar)
    unzip -qo $f -d $d
    [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d target/classes
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ ! -d $d/res ] || res="$res -S $d/res"
done
# aapt1 reads neither aapt2's <id> tag nor API 31's android:lStar.
find $t -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
# The committed ids, as public resources.
awk 'BEGIN { print "<resources>" }
    /static final class/ { type = $5 }
    /static int/ {
        name = $4; id = $6; sub(";", "", id)
        if (type == "style") gsub("_", ".", name)
        if (type == "id") print "<item type=\"id\" name=\"" name "\"/>"
        print "<public type=\"" type "\" name=\"" name "\" id=\"" id "\"/>"
    }
    END { print "</resources>" }' src/main/java/com/dorrovo/aynehacalculator/R.java \
    src/main/java/androidx/lifecycle/runtime/R.java > $t/pub/values/public.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw \
    -S src/main/res -S $t/pub $res --extra-packages ${pkgs#:} -J target/gen -F target/app.apk
# The committed R classes are compiled instead of these.
rm target/gen/com/dorrovo/aynehacalculator/R.java target/gen/androidx/lifecycle/runtime/R.java
javac -d target/classes $(find target/gen -name R.java)
echo "android_resource_apk=$PWD/target/app.apk" > target/classes/com/android/tools/test_config.properties
