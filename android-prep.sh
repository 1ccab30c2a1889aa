#!/usr/bin/env bash
# Runs in phase generate-sources (exec-maven-plugin), after maven-dependency-plugin has
# copied every AAR dependency to target/aars/<groupId>.<artifactId>-<version>.aar.
#  (the pom's maven-clean-plugin execution empties target/aars and target/classes first)
#  1. unpacks each AAR to target/aars/<name>/, rewriting the two aapt2-only res constructs
#     that aapt v1 rejects, and unzips its classes.jar (+ libs/*.jar) into target/classes,
#     which puts the library classes on the compile and test class paths;
#  2. aapt (v1) compiles src/main/res + every AAR's res/ into target/resources.ap_ and
#     writes R.java (constant ids) for the app package plus target/R.txt with every symbol;
#  3. writes R.java for each AAR package, holding the symbols listed in that AAR's R.txt
#     (all symbols if it has no R.txt) with the ids from step 2, as the Android Gradle plugin does.
# Usage: android-prep.sh <project basedir> <app package>
set -euo pipefail
BASE=$1 APP_PKG=$2
T=$BASE/target AARS=$BASE/target/aars GEN=$BASE/target/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prep: needs the Debian packages aapt and android-framework-res" >&2; exit 1
fi

mkdir -p "$T/classes" "$T/tmp"
res_args=()
declare -A symbols=()   # library package -> its R.txt file(s), newline-separated
for aar in "$AARS"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then
    rtxt=$dir/R.txt; [ -f "$rtxt" ] || rtxt=ALL   # no R.txt: give it every symbol
    symbols[$pkg]+="$rtxt"$'\n'
  fi
done

rm -rf "$GEN" && mkdir -p "$GEN"
(set -x; aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_")

# R.txt lines: "int <type> <name> 0x7f..", "int[] styleable <name> { 0x.., .. }", "int styleable <name>_<attr> <index>"
for pkg in "${!symbols[@]}"; do
  mapfile -t wanted < <(printf '%s' "${symbols[$pkg]}" | grep -vx ALL || true)
  every=0; if printf '%s' "${symbols[$pkg]}" | grep -qx ALL; then every=1; fi
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "${out%/R.java}"
  awk -v pkg="$pkg" -v all="$T/R.txt" -v every="$every" '
    FILENAME != all { if (!(($2 " " $3) in keep)) want++; keep[$2 " " $3] = 1; next }
    every || ($2 " " $3) in keep {
      found++
      line = "    public static final " $1 " " $3 " = "
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); line = line v ";" } else line = line $4 ";"
      body[$2] = body[$2] line "\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
      if (found < want) printf "android-prep: %s.R lacks %d of its %d R.txt symbols (not in the merged res)\n", pkg, want - found, want > "/dev/stderr"
    }' "${wanted[@]}" "$T/R.txt" > "$out"
done
