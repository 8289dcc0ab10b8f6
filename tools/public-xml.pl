#!/usr/bin/perl
# Pins the ids of the first commit's R$*.java for every app resource that exists (aapt's public.xml).
# usage: public-xml.pl <R$*.java folder> <res folder>  > values/public.xml
use strict; use warnings;
my ($rdir, $res) = @ARGV;
my %id;                                   # "type/javaName" -> id
for my $f (glob "$rdir/R\$*.java") {
  my ($t) = $f =~ /R\$(\w+)\.java$/;
  open my $h, '<', $f or die; local $/; my $s = <$h>;
  $id{"$t/$1"} = $2 while $s =~ /public static int (\w+) = (\d+);/g;
}
my (%have, %ids);                        # "type/name" -> 1
for my $f (glob "$res/values*/*.xml") {
  open my $h, '<', $f or die; local $/; my $s = <$h>;
  while ($s =~ /<(string-array|integer-array|array|string|color|style|dimen|integer|bool|item)\b([^>]*)\bname="([^"]+)"/g) {
    my ($tag, $attrs, $n) = ($1, $2, $3);
    my $t = $tag =~ /array/ ? 'array' : $tag;
    if ($tag eq 'item') { next unless $attrs =~ /type="(\w+)"/; $t = $1 }
    $have{"$t/$n"} = 1;
  }
}
my %valueid = map { $_ => 1 } grep { m{^id/} } keys %have;
for my $d (glob "$res/*") {
  my ($t) = $d =~ m{/(drawable|layout|raw|xml|menu|font|anim|mipmap)[^/]*$} or next;
  for my $f (glob "$d/*") { my ($n) = $f =~ m{/([^/.]+)\.[^/]+$}; $have{"$t/$n"} = 1 }
  next unless $t =~ /layout|menu/;
  for my $f (glob "$d/*.xml") { open my $h, '<', $f or die; local $/; my $s = <$h>; $ids{$1} = 1 while $s =~ /"\@\+id\/(\w+)"/g }
}
$have{"id/$_"} = 1 for keys %ids;
print qq{<?xml version="1.0" encoding="utf-8"?>\n<resources>\n};
for my $k (sort keys %have) {
  my ($t, $n) = split m{/}, $k, 2; (my $j = $n) =~ tr/./_/;
  my $v = $id{"$t/$j"} or next;
  print qq{  <item type="id" name="$n"/>\n} if $t eq "id" && !$valueid{"id/$n"};
  printf qq{  <public type="%s" name="%s" id="0x%08x"/>\n}, $t, $n, $v;
}
print "</resources>\n";
