# Unpacks each AAR (its path list is $1, ':'-joined) into its own folder, puts its classes into
# target/classes, and makes com.belvotix.R, each library's R and target/resources.ap_ with aapt.
set -e
mkdir -p target/classes target/generated-sources/r
rm -rf target/aar
res="-S src/main/res"
pkgs=""
n=0
for aar in $(echo "$1" | tr ':' ' '); do
    n=$((n + 1))
    dir=target/aar/$n
    mkdir -p $dir
    unzip -q -o "$aar" -d $dir
    [ -f $dir/classes.jar ] && unzip -q -o $dir/classes.jar -d target/classes
    [ -d $dir/res ] && res="$res -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -n 1)
    pkgs="$pkgs${pkgs:+:}$pkg"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" -J target/generated-sources/r -F target/resources.ap_
