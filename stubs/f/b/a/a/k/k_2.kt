// Stands in for vlayout's shrunk SingleLayoutHelper (f.b.a.a.k.k_2): a one-item layout helper.
package f.b.a.a.k

class k_2 : f.b.a.a.c()
