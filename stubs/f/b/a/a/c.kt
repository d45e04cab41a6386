// Stands in for vlayout's shrunk LayoutHelper (f.b.a.a.c).
package f.b.a.a

abstract class c
