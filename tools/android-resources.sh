#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): puts every AAR's classes on the class path and makes
# the resource APK and R classes with Debian's aapt. Reads target/aars.txt (maven-dependency-plugin).
set -e
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=my.com.maxis.registration
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar $T/generated-sources/aapt
rm -rf $T/generated-sources/aapt/*

res_dirs=()
IFS=: read -r -a aars < $T/aars.txt || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # Debian's aapt (v1) reads less than aapt2: <id> becomes <item type="id">, framework attributes
      # redeclared with a format lose it, and layouts that use an id before its @+id declare it.
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/aapt -F $T/app-resources.ap_ \
  --custom-package $APP_PACKAGE

# The app's R with non-final nested classes; each library package gets a small R whose nested classes
# extend the app's, so library bytecode finds its fields there.
R=$T/generated-sources/aapt/${APP_PACKAGE//.//}/R.java
sed -i -e 's/public static final class /public static class /' $R
for dir in $T/aar/*/; do
  [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  out=$T/generated-sources/aapt/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for type in $(cut -d' ' -f2 "$dir/R.txt" | sort -u); do
      echo "  public static final class $type extends $APP_PACKAGE.R.$type {}"
    done
    echo "}"
  } > "$out"
done
# Packages of this tree that import their own R (the document-camera library).
for pkg in com.solteria.okaycam; do
  out=$T/generated-sources/aapt/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for type in $(grep -o 'public static class [a-z]*' $R | awk '{print $4}'); do
      echo "  public static final class $type extends $APP_PACKAGE.R.$type {}"
    done
    echo "}"
  } > "$out"
done
