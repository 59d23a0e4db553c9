#!/usr/bin/env bash
# Build step run by maven-antrun in generate-sources (see pom.xml):
#  1. unpacks the app's AARs (target/aar) into target/classes and Robolectric's (target/aar-test) into target/test-classes;
#  2. one aapt call for the app's and the libraries' resources -> target/generated-sources/r, target/resources.ap_;
#  3. Robolectric's test_config.properties;
#  4. the stand-in servers' hosts file, key pair and trust store (target/standin).
set -euo pipefail
T=${1:?target dir}; PASS=${2:?password}
ROOT=$(pwd)

unpack() { # $1 aar dir, $2 classes dir
  mkdir -p "$2"
  for dir in "$1"/*/; do
    [ -d "$dir" ] || continue
    aar=$(ls "$dir"*.aar 2>/dev/null | head -1) || true
    [ -n "$aar" ] || continue
    if [ ! -f "$dir/.unpacked" ]; then
      (cd "$dir" && unzip -qo "$(basename "$aar")" && touch .unpacked)
    fi
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"
    done
  done
  return 0
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

FW=/usr/share/android-framework-res/framework-res.apk
args=(); pkgs=(com.alvirix.beaconsdk)
for dir in "$T"/aar/*/; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=alvirix.telematics
CFG

S="$T/standin"; mkdir -p "$S"
HOSTS="localhost api.telemetry-app.example www.telemetry-app.example rest.alpha.example rest.beta.example api.drivemark.io carbon.api.drivemark.io beacon.alpha.example beacon.beta.example graph.facebook.com www.googleapis.com api.branch.io"
# one hosts file per parallel test JVM (surefire's fork number N), each on its own loopback address 127.0.0.N
for n in 1 2 3 4; do
  : > "$S/hosts-$n"
  for h in $HOSTS; do echo "127.0.0.$n $h" >> "$S/hosts-$n"; done
done
if [ ! -f "$S/truststore.p12" ] || [ "$(cat "$S/names" 2>/dev/null)" != "$HOSTS" ]; then
  rm -f "$S/server.p12" "$S/truststore.p12" "$S/standin.cer"; echo "$HOSTS" > "$S/names"
  san=$(for h in $HOSTS; do printf 'dns:%s,' "$h"; done); san=${san%,}
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=standin \
    -ext "SAN=$san" -keystore "$S/server.p12" -storetype PKCS12 -storepass "$PASS" -keypass "$PASS" >/dev/null 2>&1
  keytool -exportcert -alias standin -keystore "$S/server.p12" -storepass "$PASS" -file "$S/standin.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias standin -file "$S/standin.cer" -keystore "$S/truststore.p12" \
    -storetype PKCS12 -storepass "$PASS" >/dev/null 2>&1
fi
