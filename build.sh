#!/bin/bash
# Builds CalmBreath and runs its tests under Robolectric. The androidx POMs name AAR-only modules
# as jars and Maven puts no AAR on a class path: store each such AAR's classes.jar under the jar
# name Maven asks for, then unpack every androidx artifact's classes into target/classes, newest
# version last as Gradle would pick it, with an R class from each AAR's R.txt, and package the
# manifest and resources with aapt for Robolectric.
set -e
m=~/.m2/repository
while miss=$(mvn -B dependency:resolve | sed -n 's/.*could not be resolved: //p' | grep -o '[^ ,]*:jar:[^ ,:]*' | sort -u); [ "$miss" ]; do
  for x in $miss; do
    IFS=: read g a t v <<< "$x"
    d=$m/${g//.//}/$a/$v
    mvn -B -q dependency:get -Dartifact=$g:$a:$v:aar -Dtransitive=false
    unzip -p $d/$a-$v.aar classes.jar > $d/$a-$v.jar
    echo "$a-$v.jar>=" >> $d/_remote.repositories
  done
done
mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp
rm -rf target/r
for j in $(tr : '\n' < target/cp | grep /androidx/ | awk -F/ '{print $(NF-1), $0}' | sort -V | cut -d' ' -f2); do
  aar=${j%.*}.aar
  [ -f $aar ] && unzip -p $aar classes.jar > target/c.jar && j=target/c.jar
  unzip -qo $j -d target/classes
  [ -f $aar ] || continue
  p=$(unzip -p $aar AndroidManifest.xml | grep -o 'package="[^"]*' | cut -c10-)
  mkdir -p target/r/$p
  unzip -p $aar R.txt 2>/dev/null | awk -v p=$p -v b=$((i+=1)) '$1=="int" && $2!="styleable" {s[$2]=s[$2] "public static int " $3 "=0x7e000000+" b*65536+NR ";"}
    END {print "package " p "; public final class R {"; for (t in s) print "public static final class " t " {" s[t] "}"; print "}"}' > target/r/$p/R.java
done
javac -nowarn -d target/classes $(find target/r -name R.java)
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk
mvn -B test
